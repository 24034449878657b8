package com.qw.soul;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int permission_calender = 2131755437;
        public static final int permission_call = 2131755438;
        public static final int permission_camera = 2131755439;
        public static final int permission_contact = 2131755440;
        public static final int permission_jump_failed = 2131755441;
        public static final int permission_location = 2131755442;
        public static final int permission_microphone = 2131755443;
        public static final int permission_phone_status = 2131755444;
        public static final int permission_sensor = 2131755445;
        public static final int permission_sms = 2131755446;
        public static final int permission_storage = 2131755447;
        public static final int permission_undefined = 2131755448;
        private string() {
        }
    }
}
