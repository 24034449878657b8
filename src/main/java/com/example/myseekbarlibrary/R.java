package com.example.myseekbarlibrary;

public final class R {
    private R() {}

    public static final class attr {
        public static final int bgColor = 2130968739;
        public static final int bgRainColor = 2130968740;
        public static final int centerBgColor1 = 2130968788;
        public static final int centerBgColor2 = 2130968789;
        public static final int centerColor = 2130968790;
        public static final int centerStrokeColor = 2130968791;
        public static final int circleColor = 2130968827;
        public static final int circleEndColor = 2130968828;
        public static final int circleMiddleColor = 2130968829;
        public static final int circleRedColor = 2130968831;
        public static final int circleStartColor = 2130968832;
        public static final int endColor = 2130969021;
        public static final int height = 2130969108;
        public static final int iradius = 2130969148;
        public static final int minRadio = 2130969336;
        public static final int outerBgColor1 = 2130969380;
        public static final int outerBgColor2 = 2130969381;
        public static final int powerRadius = 2130969435;
        public static final int powerRadiusImage = 2130969436;
        public static final int radius = 2130969465;
        public static final int radiusImage = 2130969466;
        public static final int solidCircleColor = 2130969606;
        public static final int startColor = 2130969686;
        public static final int textColor = 2130969784;
        public static final int textSize = 2130969792;
        public static final int textTop = 2130969794;
        public static final int top = 2130969840;

        private attr() {}
    }

    public static final class color {
        public static final int bgColor = 2131099684;
        public static final int centerBgColor1 = 2131099698;
        public static final int centerBgColor2 = 2131099699;
        public static final int centerColor = 2131099700;
        public static final int centerColor1 = 2131099701;
        public static final int centerColor2 = 2131099702;
        public static final int centerStrokeColor = 2131099703;
        public static final int circleColor = 2131099705;
        public static final int circleEndColor = 2131099706;
        public static final int circleInerColor = 2131099707;
        public static final int circleMiddleColor = 2131099708;
        public static final int circleOuterColor = 2131099709;
        public static final int circleRedColor = 2131099710;
        public static final int circleStartColor = 2131099711;
        public static final int color1D1D25 = 2131099722;
        public static final int color1F1C24 = 2131099724;
        public static final int color2B2B34 = 2131099728;
        public static final int color86858A = 2131099741;
        public static final int colorAccent = 2131099744;
        public static final int colorFC5368 = 2131099755;
        public static final int colorPrimary = 2131099759;
        public static final int colorPrimaryDark = 2131099760;
        public static final int endColor = 2131099842;
        public static final int outerBgColor1 = 2131099938;
        public static final int outerBgColor2 = 2131099939;
        public static final int startColor = 2131099976;
        public static final int textColor = 2131099987;
        public static final int white = 2131100000;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 2131755053;

        private string() {}
    }

    public static final class styleable {
        public static final int[] BaseBar = new int[]{2130968739, 2130968740, 2130968788, 2130968789, 2130968790, 2130968791, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130969021, 2130969108, 2130969148, 2130969336, 2130969380, 2130969381, 2130969435, 2130969436, 2130969465, 2130969466, 2130969606, 2130969686, 2130969784, 2130969792, 2130969794, 2130969840};
        public static final int BaseBar_bgColor = 0;
        public static final int BaseBar_bgRainColor = 1;
        public static final int BaseBar_centerBgColor1 = 2;
        public static final int BaseBar_centerBgColor2 = 3;
        public static final int BaseBar_centerColor = 4;
        public static final int BaseBar_centerStrokeColor = 5;
        public static final int BaseBar_circleColor = 6;
        public static final int BaseBar_circleEndColor = 7;
        public static final int BaseBar_circleMiddleColor = 8;
        public static final int BaseBar_circleRedColor = 9;
        public static final int BaseBar_circleStartColor = 10;
        public static final int BaseBar_endColor = 11;
        public static final int BaseBar_height = 12;
        public static final int BaseBar_iradius = 13;
        public static final int BaseBar_minRadio = 14;
        public static final int BaseBar_outerBgColor1 = 15;
        public static final int BaseBar_outerBgColor2 = 16;
        public static final int BaseBar_powerRadius = 17;
        public static final int BaseBar_powerRadiusImage = 18;
        public static final int BaseBar_radius = 19;
        public static final int BaseBar_radiusImage = 20;
        public static final int BaseBar_solidCircleColor = 21;
        public static final int BaseBar_startColor = 22;
        public static final int BaseBar_textColor = 23;
        public static final int BaseBar_textSize = 24;
        public static final int BaseBar_textTop = 25;
        public static final int BaseBar_top = 26;

        private styleable() {}
    }
}
