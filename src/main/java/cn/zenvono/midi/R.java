package cn.zenvono.midi;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int dummy = 2131230941;

        private drawable() {}
    }

    public static final class layout {
        public static final int dummy = 2131493013;

        private layout() {}
    }
}
