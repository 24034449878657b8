// Stand-in for AopArms (cn.com.superLei.aoparms): the app uses none of its AOP annotations, so init has nothing to set up.
package cn.com.superLei.aoparms;

import android.app.Application;

public class AopArms {

    public static void init(Application application) {
    }
}
