package com.dalnolix.adouble.bean;

/**
 * EventBus message between the drum and looper screens. flag says what it carries: 0 a style
 * (id, name, metre type such as "44"), 1 a sound source (id, name), 2 a device loop operation
 * echoed back by the device (id).
 */
public class MessageBean {
    private final int id;
    private final String content;
    private final int flag;
    private String type;

    public MessageBean(int id, String content, int flag) {
        this.id = id;
        this.content = content;
        this.flag = flag;
    }

    public MessageBean(int id, String content, int flag, String type) {
        this(id, content, flag);
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getType() {
        return type;
    }
}
