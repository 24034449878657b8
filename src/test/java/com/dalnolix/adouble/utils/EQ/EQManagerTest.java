package com.dalnolix.adouble.utils.EQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.adouble.bean.CustomBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EQManagerTest {

    @Test
    public void customPresetsAreFirstStoredOnlyWhileConnectedAndLoadUnselected() {
        SPUtils.getInstance().remove("NewLocalCustom");
        EQManager eqManager = EQManager.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<CustomBean> list = new ArrayList<>();
        list.add(new CustomBean("", 0, 0, "custom1", true, new ArrayList<>()));

        // No device is connected and nothing is stored yet: the list is refused.
        eqManager.saveNewLocalCustomEQList(list);
        assertTrue(eqManager.getNewLocalCustomEQList().isEmpty());

        // Once a list is stored, later saves go through while disconnected.
        SPUtils.getInstance().put("NewLocalCustom", new Gson().toJson(list));
        list.get(0).setPresetName("renamed");
        eqManager.saveNewLocalCustomEQList(list);
        assertEquals("renamed", eqManager.getNewLocalCustomEQList1().get(0).getPresetName());
        // One reader keeps the stored selection, the other clears it.
        assertTrue(eqManager.getNewLocalCustomEQList1().get(0).isSelect());
        assertFalse(eqManager.getNewLocalCustomEQList().get(0).isSelect());
    }
}
