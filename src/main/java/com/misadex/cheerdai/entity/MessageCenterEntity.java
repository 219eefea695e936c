/*
 * Mutable message row with an int id and status, a name and a time.
 */
package com.misadex.cheerdai.entity;

/**
 * 消息列表的一条（Personal/message 的 messages）：id、已读状态（1 已读）、标题、时间（Unix 秒）。
 */
public class MessageCenterEntity extends BaseEntity {

    private int id;
    /**
     * An int that is 0 when never set, which the 1-means-read rule counts as unread.
     */
    private int status;
    private String name;
    /**
     * Seconds, so java.util.Date needs the value times 1000.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
