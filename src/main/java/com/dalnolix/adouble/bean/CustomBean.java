/*
 * Holds one serializable preset: its selection and index data plus an ordered list of pedals, each
 * with its own controls and an optional list of EQ bands. Static helpers turn a pedal's integer
 * effect type into a cover image, a display name and, in updateCustomBean, a pedal category and
 * device effect id, while getType maps uppercase name keys back to those integers. setMainEQ and
 * setNotchEQ build fresh default band lists for a pedal's mainEQ. The type numbers 1 to 12 are the
 * shared key across these helpers, so a new effect type needs a case in each switch or it falls to
 * that switch's default.
 */
package com.dalnolix.adouble.bean;

import android.content.Context;

import com.dalnolix.adouble.R;
import com.dalnolix.adouble.emun.EnumControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, as do the nested PedalsBean and ControlsBean it holds; default Java
 * serialization of a pedal with a non-null mainEQ also requires EQBean to be serializable.
 */
public class CustomBean implements Serializable {
    private Integer id;             //id
    /**
     * Starts at 1 for every instance; the no-arg constructor sets it to 1 again, and the full
     * constructor keeps the initializer's value.
     */
    private int enable = 1;
    private String cloudID;         //云端id
    private boolean isSelect;        //选择状态
    private String effectSequence;   //效果顺序
    private int customIndex;        //自定义编号
    private int presetIndex;        //预设编号
    private String presetName;       //预设名字
    private List<PedalsBean> pedals; //脚踏列表

    /**
     * Leaves id and cloudID null and enable at 1; the pedals list is stored by reference, so later
     * changes to the caller's list show up in this bean.
     */
    public CustomBean(String effectSequence, int customIndex, int presetIndex, String presetName, boolean isSelect, List<PedalsBean> pedals) {
        this.effectSequence = effectSequence;
        this.customIndex = customIndex;
        this.presetIndex = presetIndex;
        this.presetName = presetName;
        this.isSelect = isSelect;
        this.pedals = pedals;
    }

    /**
     * Leaves pedals null until setPedals is called, and updateCustomBean fails on a bean in that
     * state.
     */
    public CustomBean() {
        isSelect = false;
        enable = 1;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getCloudID() {
        return cloudID;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEffectSequence() {
        return effectSequence;
    }

    public void setEffectSequence(String effectSequence) {
        this.effectSequence = effectSequence;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }


    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public List<PedalsBean> getPedals() {
        return pedals;
    }

    public void setPedals(List<PedalsBean> pedals) {
        this.pedals = pedals;
    }

    /**
     * One pedal slot in the preset; effeType picks its image and name and, through
     * updateCustomBean, its pedalType and effectId, while controls and mainEQ stay null until set.
     */
    public static class PedalsBean implements Serializable {
        private int effeType; //脚踏类型
        private boolean isSelect = false; //是否选择
        /**
         * Chooses between the on and off cover in getImage; it defaults to true, so a new pedal
         * shows its on image.
         */
        private boolean isEnabled = true; //是否可用
        private int pedalType; //脚踏类别
        private String name;           //脚踏名字
        private int effectId;          //特效id
        private int irIndex;          //IR编号
        private List<ControlsBean> controls;
        private List<EQBean> mainEQ;

        public int getIrIndex() {
            return irIndex;
        }

        public void setIrIndex(int irIndex) {
            this.irIndex = irIndex;
        }

        public int getEffectId() {
            return effectId;
        }

        public void setEffectId(int effectId) {
            this.effectId = effectId;
        }

        public List<EQBean> getMainEQ() {
            return mainEQ;
        }

        public void setMainEQ(List<EQBean> mainEQ) {
            this.mainEQ = mainEQ;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        /**
         * One adjustable pedal control, defaulting to a range of 1 to 100 with value 50 and index
         * and change at 0; the setters store values as given, and nothing here keeps value between
         * minValue and maxValue.
         */
        public static class ControlsBean implements Serializable {
            private int maxValue = 100;
            private int value = 50;
            private int minValue = 1;
            private int index = 0;
            private int change = 0;
            private String name;

            public int getChange() {
                return change;
            }

            public void setChange(int change) {
                this.change = change;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }
        }

        public int getEffeType() {
            return effeType;
        }

        public void setEffeType(int effeType) {
            this.effeType = effeType;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getPedalType() {
            return pedalType;
        }

        public void setPedalType(int pedalType) {
            this.pedalType = pedalType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ControlsBean> getControls() {
            return controls;
        }

        public void setControls(List<ControlsBean> controls) {
            this.controls = controls;
        }
    }


    /**
     * Reads effeType and the isEnabled field directly to pick a drawable id. Types 7 and 9 share
     * the EQ image, while type 8 and any unlisted type, such as 0, get effect_add whatever
     * isEnabled holds. Example: effeType 12 with isEnabled false yields overdrive_cover_off.
     */
    public static int getImage(PedalsBean pedalsBean) {
        int imageRes;
        switch (pedalsBean.getEffeType()) {
            case 1:
                imageRes = pedalsBean.isEnabled ? R.mipmap.delay_cover_on : R.mipmap.delay_cover_off;
                break;
            case 2:
                imageRes = pedalsBean.isEnabled ? R.mipmap.reverb_cover_on : R.mipmap.reverb_cover_off;
                break;
            case 3:
                imageRes = pedalsBean.isEnabled ? R.mipmap.chorus_cover_on : R.mipmap.chorus_cover_off;
                break;
            case 4:
                imageRes = pedalsBean.isEnabled ? R.mipmap.comp_cover_on : R.mipmap.comp_cover_off;
                break;
            case 5:
                imageRes = pedalsBean.isEnabled ? R.mipmap.distort_cover_1_on : R.mipmap.distort_cover_1_off;
                break;
            case 6:
                imageRes = pedalsBean.isEnabled ? R.mipmap.ir_cover_on : R.mipmap.ir_cover_off;
                break;
            case 7:
            case 9:
                imageRes = pedalsBean.isEnabled ? R.mipmap.ic_eq_on : R.mipmap.ic_eq_off;
                break;
            case 10:
                imageRes = pedalsBean.isEnabled ? R.mipmap.distort_cover_2_on : R.mipmap.distort_cover_2_off;
                break;
            case 11:
                imageRes = pedalsBean.isEnabled ? R.mipmap.noise_cover_on : R.mipmap.noise_cover_off;
                break;
            case 12:
                imageRes = pedalsBean.isEnabled ? R.mipmap.overdrive_cover_on : R.mipmap.overdrive_cover_off;
                break;
            default:
                imageRes = R.mipmap.effect_add;
                break;
        }
        return imageRes;
    }

    /**
     * @param type 效果类型
     * @return 效果名字,未知类型返回null
     */
    public static String getName(Context context,int type) {
        String name = null;
        // Types 6, 7 and 8 return fixed text that is not looked up in resources; the other known
        // types come from string resources, so their text follows the context's locale.
        switch (type) {
            case 1:
                name = context.getResources().getString(R.string.delay);
                break;
            case 2:
                name = context.getResources().getString(R.string.reverb);
                break;
            case 3:
                name = context.getResources().getString(R.string.chorus);
                break;
            case 4:
                name = context.getResources().getString(R.string.compressor);
                break;
            case 5:
                name = context.getResources().getString(R.string.distortion);
                break;
            case 6:
                name = "IR";
                break;
            case 7:
                name = "EQ";
                break;
            case 8:
                name = "Loop&Drum";
                break;
            case 9:
                name = context.getResources().getString(R.string.notch);
                break;
            case 10:
                name = context.getResources().getString(R.string.heavy);
                break;
            case 11:
                name = context.getResources().getString(R.string.noisegate);
                break;
            case 12:
                name = context.getResources().getString(R.string.overdrive);
                break;
            default:
                break;
        }
        return name;

    }

    /**
     * Looks a name up by exact, case-sensitive key: "DELAY" gives 1, "NOISEGATE" gives 11 and
     * "OVERDRIVE" gives 12. No key maps to 10, so that type cannot be recovered from a name. Any
     * unmatched string yields 0, the same value that updateCustomBean treats as unknown. A null
     * name throws NullPointerException from the string switch.
     */
    public static int getType(String name) {
        int type = 0;
        switch (name) {
            case "DELAY":
                type = 1;
                break;
            case "REVERB":
                type = 2;
                break;
            case "CHORUS":
                type = 3;
                break;
            case "COMPRESSOR":
                type = 4;
                break;
            case "DISTORTION":
                type = 5;
                break;
            case "IR":
                type = 6;
                break;
            case "EQ":
                type = 7;
                break;
            case "Loop&Drum":
                type = 8;
                break;
            case "NOTCH":
                type = 9;
                break;
            case "OVERDRIVE":
                type = 12;
                break;
            case "NOISEGATE":
                type = 11;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Builds a new list on every call, so callers can change the bands without affecting another
     * pedal's list. All eight bands share the first two arguments 0 and 3.575f, and their third
     * arguments come in the fixed order 100, 16000, 300, 1000, 3000, 5000, 6000, 8000. The first
     * two bands take 6 and 7 as the fourth argument and the rest take 4, so any code that reads
     * bands by position depends on this order.
     */
    public static List<EQBean> setMainEQ() {
        List<EQBean> beans = new ArrayList<>();
        beans.add(new EQBean(0, 3.575f, 100, 6));
        beans.add(new EQBean(0, 3.575f, 16000, 7));
        beans.add(new EQBean(0, 3.575f, 300, 4));
        beans.add(new EQBean(0, 3.575f, 1000, 4));
        beans.add(new EQBean(0, 3.575f, 3000, 4));
        beans.add(new EQBean(0, 3.575f, 5000, 4));
        beans.add(new EQBean(0, 3.575f, 6000, 4));
        beans.add(new EQBean(0, 3.575f, 8000, 4));
        return beans;
    }

    /**
     * Follows the same pattern with four bands built by the three-argument EQBean constructor;
     * their third arguments rise 50, 1000, 5000, 10000.
     */
    public static List<EQBean> setNotchEQ() {
        List<EQBean> beans = new ArrayList<>();
        beans.add(new EQBean(0, 3.575f, 50));
        beans.add(new EQBean(0, 3.575f, 1000));
        beans.add(new EQBean(0, 3.575f, 5000));
        beans.add(new EQBean(0, 3.575f, 10000));
        return beans;
    }


    /**
     * Rewrites pedalType and effectId on every pedal in place from its effeType and returns the
     * same instance, not a copy. Type 7 becomes category 1, type 9 becomes 3, type 8 becomes 4,
     * and the other known types, 1 to 6 and 10 to 12, become 2. For example, effeType 10 gets
     * pedalType 2 and the code of DEVICE_EXTREME. Any other type resets both fields to 0. A null
     * pedal list throws NullPointerException in the loop.
     */
    public static CustomBean updateCustomBean(CustomBean customBean) {
        for (PedalsBean pedal : customBean.getPedals()) {
            switch (pedal.getEffeType()) {
                case 1:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_DELAY.getCode());
                    break;
                case 2:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_REVERB.getCode());
                    break;
                case 3:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_CHORUS.getCode());
                    break;
                case 4:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_COMPRESSOR.getCode());
                    break;
                case 5:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_DISTORTION.getCode());
                    break;
                case 6:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_IR.getCode());
                    break;
                case 7:
                    pedal.setPedalType(1);
                    pedal.setEffectId(EnumControl.DEVICE_EQUALIZER.getCode());
                    break;
                case 9:
                    pedal.setPedalType(3);
                    pedal.setEffectId(EnumControl.DEVICE_NOTCH.getCode());
                    break;
                case 12:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_OVERDRIVE.getCode());
                    break;
                case 11:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_NOISEGATE.getCode());
                    break;
                case 8:
                    pedal.setPedalType(4);
                    pedal.setEffectId(EnumControl.DEVICE_LOOP_DRUMMER.getCode());
                    break;
                case 10:
                    pedal.setPedalType(2);
                    pedal.setEffectId(EnumControl.DEVICE_EXTREME.getCode());
                    break;
                // Sets both fields to 0 for an unknown type, so such a pedal never keeps an effect
                // id that was assigned before.
                default:
                    pedal.setPedalType(0);
                    pedal.setEffectId(0);
                    break;
            }
        }
        return customBean;
    }
}
