package com.tj.basic_lib;

public final class R {
    private R() {
    }
    public static final class attr {
        public static final int use_type = 2130969865;
        private attr() {
        }
    }
    public static final class dimen {
        public static final int pt_273 = 2131165939;
        private dimen() {
        }
    }
    public static final class id {
        public static final int use_height = 2131297665;
        public static final int use_padding_top = 2131297666;
        private id() {
        }
    }
    public static final class string {
        public static final int base_dialog_loading = 2131755073;
        public static final int cancel = 2131755102;
        public static final int submit = 2131755597;
        private string() {
        }
    }
    public static final class style {
        public static final int LoadingDialogStyle = 2131820788;
        public static final int dialog = 2131821310;
        private style() {
        }
    }
    public static final class styleable {
        public static final int[] StatusBarHeightView = new int[]{2130969865};
        public static final int StatusBarHeightView_use_type = 0;
        private styleable() {
        }
    }
}
