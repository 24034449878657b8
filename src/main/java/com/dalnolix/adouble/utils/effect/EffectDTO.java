/*
 * Builds the list of audio effect cards that an effect screen draws. Each card carries icon
 * resource ids, Chinese and English labels, an enabled flag, the command code that toggles it, and
 * a list of knob descriptors. The static getList overloads read an effect order string and the
 * stored parameters from an EQEntity, pick per-effect values by the digit 1 to 4 (delay, reverb,
 * chorus, compression), and call the private switchList builders to place the knobs. Stored
 * fractions from 0 to 1 become knob angles from -120 to 120 degrees through calculateAngle, and
 * calculateValueString and calculateValueFloat run that mapping back.
 */
package com.dalnolix.adouble.utils.effect;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.emun.EnumControl;
import com.dalnolix.adouble.entity.EQEntity;
import com.dalnolix.adouble.utils.MyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px;

public class EffectDTO implements Serializable {
    /**
     * Resource ids of the small and large icons in on and off state, plus the sort-list item;
     * getList fills them from R.mipmap according to the effect digit.
     */
    private int smallOnPic;
    private int smallOffPic;
    private int largeOnPic;
    private int largeOffPic;
    private int sortPic;
    /**
     * Effect digit taken from the order string: 1 is delay, 2 reverb, 3 chorus, and every other
     * value is treated as compression by getList's ternary chains.
     */
    private int sortNum;
    /**
     * Each entry holds a pixel rectangle, a drawable id and an angle; every non-empty list built
     * by the switchList builders ends with a "state" entry whose drawable and angle are 0.
     */
    private List<Switch> switchList;                //  用于绘图的动态数据
    private String cnName;
    private String enName;
    /**
     * These boxed flags start false; getList sets state from the stored enable value (only 1
     * counts as on), while selected and animate are never set by the constructors and stay false
     * until a setter changes them, possibly to null.
     */
    private Boolean state = false;
    private Boolean selected = false;
    private Boolean animate = false;
    /**
     * In the four-effect getList this comes from EnumControl codes; in the three-effect getList it
     * comes from the literal numbers 3, 4, 2 and 5.
     */
    private int effectControl;      //用于设置效果使能命令的Code值
    /**
     * getList assigns "120" to delay and reverb, "021" to chorus and "102" to compression, so
     * "012" remains only on objects made with the no-argument constructor.
     */
    private String index = "012";//用于区分效果的顺序，初始化使用默认顺序


    public int getSmallOnPic() {
        return smallOnPic;
    }

    public void setSmallOnPic(int smallOnPic) {
        this.smallOnPic = smallOnPic;
    }

    public int getSmallOffPic() {
        return smallOffPic;
    }

    public void setSmallOffPic(int smallOffPic) {
        this.smallOffPic = smallOffPic;
    }

    public int getLargeOnPic() {
        return largeOnPic;
    }

    public void setLargeOnPic(int largeOnPic) {
        this.largeOnPic = largeOnPic;
    }

    public int getLargeOffPic() {
        return largeOffPic;
    }

    public void setLargeOffPic(int largeOffPic) {
        this.largeOffPic = largeOffPic;
    }

    public int getSortPic() {
        return sortPic;
    }

    public void setSortPic(int sortPic) {
        this.sortPic = sortPic;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSwitchList(List<Switch> switchList) {
        this.switchList = switchList;
    }

    public List<Switch> getSwitchList() {
        return switchList;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getAnimate() {
        return animate;
    }

    public void setAnimate(Boolean animate) {
        this.animate = animate;
    }

    public int getEffectControl() {
        return effectControl;
    }

    public void setEffectControl(int effectControl) {
        this.effectControl = effectControl;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Leaves the int fields at 0, switchList null, the flags false and index "012".
     */
    public EffectDTO() {
    }

    /**
     * Sets every field except selected and animate, which keep false; the knob list is stored as
     * the passed reference.
     */
    public EffectDTO(int smallOnPic, int smallOffPic, int largeOnPic, int largeOffPic, int sortPic, int sortNum, List<Switch> switchList, String cnName, String enName, Boolean state, int effectControl, String index) {
        this.smallOnPic = smallOnPic;
        this.smallOffPic = smallOffPic;
        this.largeOnPic = largeOnPic;
        this.largeOffPic = largeOffPic;
        this.sortPic = sortPic;
        this.sortNum = sortNum;
        this.switchList = switchList;
        this.cnName = cnName;
        this.enName = enName;
        this.state = state;
        this.effectControl = effectControl;
        this.index = index;
    }

    /**
     * With effectType 0, reads the first four characters of the effect sequence one by one and
     * builds one effect per digit in that order, so "2134" yields reverb, delay, chorus,
     * compression. Any other effectType gives a single reverb entry driven by the mic reverb
     * enable flag and the MIC_REVERB_EFFECT code. The sequence needs at least four characters,
     * each a digit, or substring or parseInt throws.
     */
    public static List<EffectDTO> getList(EQEntity eqEntity, int effectType) {
        List<EffectDTO> effectDTOSList = new ArrayList<>();
        String seq = eqEntity.getEffectSeq();
        if (effectType == 0) {
            for (int i = 1; i <= 4; i++) {
                // A digit other than 1, 2 or 3, including 0 or 5, falls through every ternary
                // below to the compression values.
                int sortNum = Integer.parseInt(seq.substring(i - 1, i));
                String sort = sortNum == 1 ? "DELAY" : (sortNum == 2 ? "REVERB" : (sortNum == 3 ? "CHORUS" : "COMP"));
                String name = sortNum == 1 ? "延时" : (sortNum == 2 ? "混响" : (sortNum == 3 ? "合唱" : "压缩"));
                boolean state = sortNum == 1 ? eqEntity.getDelay_enable() == 1 : (sortNum == 2 ? eqEntity.getReverb_enable() == 1 : (sortNum == 3 ? eqEntity.getChrous_enable() == 1 : eqEntity.getCompres_enable() == 1));
                int smallOnPic = sortNum == 1 ? R.mipmap.delay_small_on : (sortNum == 2 ? R.mipmap.reverb_small_on : (sortNum == 3 ? R.mipmap.chorus_small_on : R.mipmap.comp_small_on));
                int smallOffPic = sortNum == 1 ? R.mipmap.delay_small_off : (sortNum == 2 ? R.mipmap.reverb_small_off : (sortNum == 3 ? R.mipmap.chorus_small_off : R.mipmap.comp_small_off));
                int largeOnPic = sortNum == 1 ? R.mipmap.delay_large_on : (sortNum == 2 ? R.mipmap.reverb_large_on : (sortNum == 3 ? R.mipmap.chorus_large_on : R.mipmap.comp_large_on));
                int largeOffPic = sortNum == 1 ? R.mipmap.delay_large_off : (sortNum == 2 ? R.mipmap.reverb_large_off : (sortNum == 3 ? R.mipmap.chorus_large_off : R.mipmap.comp_large_off));
                int sortPic = sortNum == 1 ? R.mipmap.delay_sort_item : (sortNum == 2 ? R.mipmap.reverb_sort_item : (sortNum == 3 ? R.mipmap.chorus_sort_item : R.mipmap.comp_sort_item));
                int effectCode = (sortNum == 1 ? EnumControl.DELAY_EFFECT : (sortNum == 2 ? EnumControl.REVERB_EFFECT : (sortNum == 3 ? EnumControl.CHROUS_EFFECT : EnumControl.COMPRESS_EFFECT))).getCode();
                String index = sortNum == 1 ? "120" : (sortNum == 2 ? "120" : (sortNum == 3 ? "021" : "102"));
                // effectType is 0 on this path, so the builder returns the per-effect knob list
                // rather than the mic reverb list.
                EffectDTO effectDTO = new EffectDTO(smallOnPic, smallOffPic, largeOnPic, largeOffPic, sortPic, sortNum, switchList(sortNum, eqEntity, effectType),
                        name, sort, state, effectCode, index);
                effectDTOSList.add(effectDTO);
            }
        } else {
            // Passes sortNum 2 with the caller's effectType: for effectType 1 the builder returns
            // the mic reverb knobs, and for any other non-zero type it returns knobs read from the
            // ordinary reverb parameters.
            EffectDTO effectDTO = new EffectDTO(R.mipmap.reverb_small_on, R.mipmap.reverb_small_off, R.mipmap.reverb_large_on, R.mipmap.reverb_large_off, R.mipmap.reverb_sort_item, 2, switchList(2, eqEntity, effectType),
                    "混响", " REVERB ", eqEntity.getMic_reverb_enable() == 1, EnumControl.MIC_REVERB_EFFECT.getCode(), "120");
            effectDTOSList.add(effectDTO);
        }
        return effectDTOSList;
    }

    /**
     * Three-effect variant: reads only the first three characters and uses the two-argument
     * switchList, which has no branch for digit 4, so a compression entry here gets an empty knob
     * list. Delay time reaches calculateAngle unscaled here, unlike the four-effect path.
     */
    public static List<EffectDTO> getList(EQEntity eqEntity) {
        List<EffectDTO> effectDTOSList = new ArrayList<>();
        String seq = eqEntity.getEffectSeq();
        for (int i = 1; i <= 3; i++) {
            int sortNum = Integer.parseInt(seq.substring(i - 1, i));
            String sort = sortNum == 1 ? "DELAY" : (sortNum == 2 ? "REVERB" : (sortNum == 3 ? "CHORUS" : "COMP"));
            String name = sortNum == 1 ? "延时" : (sortNum == 2 ? "混响" : (sortNum == 3 ? "合唱" : "压缩"));
            boolean state = sortNum == 1 ? eqEntity.getDelay_enable() == 1 : (sortNum == 2 ? eqEntity.getReverb_enable() == 1 : (sortNum == 3 ? eqEntity.getChrous_enable() == 1 : eqEntity.getCompres_enable() == 1));
            int smallOnPic = sortNum == 1 ? R.mipmap.delay_small_on : (sortNum == 2 ? R.mipmap.reverb_small_on : (sortNum == 3 ? R.mipmap.chorus_small_on : R.mipmap.comp_small_on));
            int smallOffPic = sortNum == 1 ? R.mipmap.delay_small_off : (sortNum == 2 ? R.mipmap.reverb_small_off : (sortNum == 3 ? R.mipmap.chorus_small_off : R.mipmap.comp_small_off));
            int largeOnPic = sortNum == 1 ? R.mipmap.delay_large_on : (sortNum == 2 ? R.mipmap.reverb_large_on : (sortNum == 3 ? R.mipmap.chorus_large_on : R.mipmap.comp_large_on));
            int largeOffPic = sortNum == 1 ? R.mipmap.delay_large_off : (sortNum == 2 ? R.mipmap.reverb_large_off : (sortNum == 3 ? R.mipmap.chorus_large_off : R.mipmap.comp_large_off));
            int sortPic = sortNum == 1 ? R.mipmap.delay_sort_item : (sortNum == 2 ? R.mipmap.reverb_sort_item : (sortNum == 3 ? R.mipmap.chorus_sort_item : R.mipmap.comp_sort_item));
            // Command codes are literal numbers here: 3 for delay, 4 for reverb, 2 for chorus and
            // 5 for any other digit.
            int effectCode = sortNum == 1 ? 3 : (sortNum == 2 ? 4 : (sortNum == 3 ? 2 : 5));
            String index = sortNum == 1 ? "120" : (sortNum == 2 ? "120" : (sortNum == 3 ? "021" : "102"));
            EffectDTO effectDTO = new EffectDTO(smallOnPic, smallOffPic, largeOnPic, largeOffPic, sortPic, sortNum, switchList(sortNum, eqEntity),
                    name, sort, state, effectCode, index);
            effectDTOSList.add(effectDTO);
        }
        return effectDTOSList;
    }

    /**
     * Maps a knob angle back to a 0 to 1 fraction rounded to two places: -120 gives "0.00", 0
     * gives "0.50", and 60 gives 180/240 = "0.75". Locale.US fixes the decimal separator as '.',
     * which calculateValueFloat relies on because Float.parseFloat rejects a comma. Angles outside
     * -120..120 give values below 0 or above 1, since nothing clamps them.
     */
    public static String calculateValueString(double angle) {
        // (x + 120) / 240  保留小数点后2位
        return String.format(Locale.US, "%.2f", (angle + 120) / 240);
    }

    /**
     * Parses the rounded string, so the result keeps the two-decimal rounding: angle 1 gives
     * 121/240 = 0.504..., formatted "0.50", returned as 0.5f.
     */
    public static Float calculateValueFloat(double angle) {
        // (x + 120) / 240  保留小数点后2位
        return Float.parseFloat(calculateValueString(angle));
    }

    /**
     * Knob builder for the three-effect getList. Positions and sizes are written in dp and
     * converted to pixels with dp2px, and each effect's three knobs take their angle from the
     * stored 0 to 1 parameter. Only digits 1, 2 and 3 add entries; any other digit returns an
     * empty list.
     */
    private static List<Switch> switchList(int sortNum, EQEntity eqEntity) {
        List<Switch> switchList = new ArrayList<>();
        if (sortNum == 1) {
            Switch s1 = new Switch("time", dp2px(33), dp2px(29), dp2px(54), dp2px(54), R.mipmap.delay_knob1, calculateAngle(eqEntity.getDelay_time()));
            switchList.add(s1);
            Switch s2 = new Switch("fadeback", dp2px(135), dp2px(29), dp2px(54), dp2px(54), R.mipmap.delay_knob2, calculateAngle(eqEntity.getDelay_fadeback()));
            switchList.add(s2);
            Switch s3 = new Switch("level", dp2px(78), dp2px(107), dp2px(67), dp2px(67), R.mipmap.delay_knob3, calculateAngle(eqEntity.getDelay_level()));
            switchList.add(s3);
            // The "state" entry has no drawable and angle 0; its 54 dp square sits below the knobs
            // at 228 dp.
            Switch s4 = new Switch("state", dp2px(85), dp2px(228), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        if (sortNum == 2) {
            Switch s1 = new Switch("tone", dp2px(34), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob1, calculateAngle(eqEntity.getReverb_tone()));
            switchList.add(s1);
            Switch s2 = new Switch("fadeback", dp2px(135), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob2, calculateAngle(eqEntity.getReverb_fadeback()));
            switchList.add(s2);
            Switch s3 = new Switch("mix", dp2px(78), dp2px(95), dp2px(67), dp2px(67), R.mipmap.reverb_knob3, calculateAngle(eqEntity.getReverb_mix()));
            switchList.add(s3);
            Switch s4 = new Switch("state", dp2px(85), dp2px(228), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        if (sortNum == 3) {
            Switch s1 = new Switch("depth", dp2px(34), dp2px(18), dp2px(54), dp2px(54), R.mipmap.chorus_knob1, calculateAngle(eqEntity.getChrous_depth()));
            switchList.add(s1);
            Switch s2 = new Switch("rate", dp2px(135), dp2px(18), dp2px(54), dp2px(54), R.mipmap.chorus_knob2, calculateAngle(eqEntity.getChrous_rate()));
            switchList.add(s2);
            Switch s3 = new Switch("mix", dp2px(84), dp2px(89), dp2px(54), dp2px(54), R.mipmap.chorus_knob3, calculateAngle(eqEntity.getChrous_mix()));
            switchList.add(s3);
            Switch s4 = new Switch("state", dp2px(84), dp2px(227), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        return switchList;
    }

    /**
     * Inverse of calculateValueString: 0 gives -120, 0.5 gives 0 and 1 gives 120 degrees, a
     * 240-degree sweep centred on 0. Input outside 0..1 gives angles beyond that sweep.
     */
    private static float calculateAngle(float efxParam) {
        // x * 240 - 120

        return efxParam * 240 - 120;
    }

    /**
     * Knob builder for the type-aware getList. It builds the same per-effect knobs as the
     * two-argument version, plus a compression layout for digit 4. When efxType is 1 it discards
     * that list and returns a separate list of mic reverb knobs instead.
     */
    private static List<Switch> switchList(int sortNum, EQEntity eqEntity, int efxType) {
        List<Switch> switchList = new ArrayList<>();
        if (sortNum == 1) {
            // Logs the three raw delay values at error level through MyLog before the knobs are
            // built.
            MyLog.e(eqEntity.getDelay_time() + "");
            MyLog.e(eqEntity.getDelay_fadeback() + "");
            MyLog.e(eqEntity.getDelay_level() + "");
            // Delay time is rescaled first, with 50 as the low end and 500 as the high end: 50
            // gives 0 and -120 degrees, 275 gives 0.5 and 0 degrees, and 500 gives 1 and 120
            // degrees.
            Switch s1 = new Switch("time", dp2px(33), dp2px(29), dp2px(54), dp2px(54), R.mipmap.delay_knob1, calculateAngle((eqEntity.getDelay_time() - 50f) / 450f));
            switchList.add(s1);
            Switch s2 = new Switch("fadeback", dp2px(135), dp2px(29), dp2px(54), dp2px(54), R.mipmap.delay_knob2, calculateAngle(eqEntity.getDelay_fadeback()));
            switchList.add(s2);
            Switch s3 = new Switch("level", dp2px(78), dp2px(107), dp2px(67), dp2px(67), R.mipmap.delay_knob3, calculateAngle(eqEntity.getDelay_level()));
            switchList.add(s3);
            Switch s4 = new Switch("state", dp2px(85), dp2px(228), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        if (sortNum == 2) {
            Switch s1 = new Switch("tone", dp2px(34), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob1, calculateAngle(eqEntity.getReverb_tone()));
            switchList.add(s1);
            Switch s2 = new Switch("fadeback", dp2px(135), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob2, calculateAngle(eqEntity.getReverb_fadeback()));
            switchList.add(s2);
            Switch s3 = new Switch("mix", dp2px(78), dp2px(95), dp2px(67), dp2px(67), R.mipmap.reverb_knob3, calculateAngle(eqEntity.getReverb_mix()));
            switchList.add(s3);
            Switch s4 = new Switch("state", dp2px(85), dp2px(228), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        if (sortNum == 3) {
            Switch s1 = new Switch("depth", dp2px(34), dp2px(18), dp2px(54), dp2px(54), R.mipmap.chorus_knob1, calculateAngle(eqEntity.getChrous_depth()));
            switchList.add(s1);
            Switch s2 = new Switch("rate", dp2px(135), dp2px(18), dp2px(54), dp2px(54), R.mipmap.chorus_knob2, calculateAngle(eqEntity.getChrous_rate()));
            switchList.add(s2);
            Switch s3 = new Switch("mix", dp2px(84), dp2px(89), dp2px(54), dp2px(54), R.mipmap.chorus_knob3, calculateAngle(eqEntity.getChrous_mix()));
            switchList.add(s3);
            Switch s4 = new Switch("state", dp2px(84), dp2px(227), dp2px(54), dp2px(54), 0, 0);
            switchList.add(s4);
        }
        if (sortNum == 4) {
            // Compression uses one larger top knob of 60 dp and two smaller 48 dp knobs side by
            // side below it.
            Switch s1 = new Switch("threshold", dp2px(81), dp2px(15), dp2px(60), dp2px(60), R.mipmap.comp_knob1, calculateAngle(eqEntity.getCompres_threshold()));
            switchList.add(s1);
            Switch s2 = new Switch("rate", dp2px(36), dp2px(80), dp2px(48), dp2px(48), R.mipmap.comp_knob2, calculateAngle(eqEntity.getCompres_rate()));
            switchList.add(s2);
            Switch s3 = new Switch("gainup", dp2px(138), dp2px(80), dp2px(48), dp2px(48), R.mipmap.comp_knob3, calculateAngle(eqEntity.getCompres_gainup()));
            switchList.add(s3);

            // The compression state area is a 175 by 100 dp rectangle rather than the 54 dp square
            // used by the other effects.
            Switch s4 = new Switch("state", dp2px(25), dp2px(230), dp2px(175), dp2px(100), 0, 0);
            switchList.add(s4);
        }
        List<Switch> kTVlist = new ArrayList<>();
        // The mic reverb knobs reuse the reverb layout and drawables but read the mic reverb
        // parameters.
        if (efxType == 1) {
            Switch q1 = new Switch("tone", dp2px(34), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob1, calculateAngle(eqEntity.getMic_reverb_tone()));
            kTVlist.add(q1);
            Switch q2 = new Switch("fadeback", dp2px(135), dp2px(25), dp2px(54), dp2px(54), R.mipmap.reverb_knob2, calculateAngle(eqEntity.getMic_reverb_fadeback()));
            kTVlist.add(q2);
            Switch q5 = new Switch("mix", dp2px(78), dp2px(95), dp2px(67), dp2px(67), R.mipmap.reverb_knob3, calculateAngle(eqEntity.getMic_reverb_mix()));
            kTVlist.add(q5);
            Switch q6 = new Switch("state", dp2px(85), dp2px(228), dp2px(54), dp2px(54), 0, 0);
            kTVlist.add(q6);
            return kTVlist;
        } else {
            return switchList;
        }
    }

    /**
     * Prints every field, including the knob list; Switch does not override toString, so each knob
     * prints in the default Object form.
     */
    @Override
    public String toString() {
        return "EffectDTO{" +
                "smallOnPic=" + smallOnPic +
                ", smallOffPic=" + smallOffPic +
                ", largeOnPic=" + largeOnPic +
                ", largeOffPic=" + largeOffPic +
                ", sortPic=" + sortPic +
                ", sortNum=" + sortNum +
                ", switchList=" + switchList +
                ", cnName='" + cnName + '\'' +
                ", enName='" + enName + '\'' +
                ", state=" + state +
                ", selected=" + selected +
                ", animate=" + animate +
                ", effectControl=" + effectControl +
                ", index='" + index + '\'' +
                '}';
    }

    /**
     * Describes one knob or switch area: a name, a pixel rectangle (x, y, w, h), a drawable
     * resource id in knob, and a rotation angle in degrees. It implements Serializable because
     * EffectDTO holds a list of them, and serializing an EffectDTO whose list held a
     * non-serializable element would throw NotSerializableException.
     */
    public static class Switch implements Serializable {
        private String name;
        private int x;
        private int y;
        private int w;
        private int h;
        private int knob;
        /**
         * Defaults to -120, the low end of the sweep that calculateAngle maps a stored 0 onto.
         */
        private double angle = -120;

        /**
         * Leaves name null, the rectangle and knob at 0, and the angle at -120.
         */
        public Switch() {
        }

        /**
         * Stores the values as given; the builders pass pixel values from dp2px and angles from
         * calculateAngle.
         */
        public Switch(String name, int x, int y, int w, int h, int knob, double angle) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.knob = knob;
            this.angle = angle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getKnob() {
            return knob;
        }

        public void setKnob(int knob) {
            this.knob = knob;
        }

        /**
         * Degrees; calculateValueString or calculateValueFloat turn this back into the 0 to 1
         * parameter.
         */
        public double getAngle() {
            return angle;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }
    }
}
