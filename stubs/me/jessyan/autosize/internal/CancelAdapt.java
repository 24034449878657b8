// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize): an activity or fragment marked with it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
