/*
 * Detail holder with a title, content and a time; each field is returned exactly as last set.
 */
package com.misadex.cheerdai.entity;

/**
 * 消息详情（Personal/messageDetails 的 details）：标题、内容、时间（Unix 秒）。
 */
public class MessageDetailsEntity extends BaseEntity {

    private String name;
    private String content;
    /**
     * Seconds rather than milliseconds; e.g. 1000 here is 1,000,000 ms.
     */
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
