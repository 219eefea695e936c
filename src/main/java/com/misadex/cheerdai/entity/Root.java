/*
 * Response envelope with status, msg and result kept as fields; isSuccese is the only logic and
 * depends on status alone.
 */
package com.misadex.cheerdai.entity;

/**
 * 服务器应答的外层 {"status":int,"msg":String,"result":...}；result 保留为 JSON 文本，由各调用处再解析。
 */
public class Root extends BaseEntity {

    private int status;
    private String msg;
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * 2xx 为成功分支（200、201、202、204、205、209 由各页面在 onSuccess 里区分），其余走错误分支。
     */
    public boolean isSuccese() {
        // The lower bound is inclusive and the upper exclusive: 200 and 299 pass, 199 and 300
        // fail. A status of 0, the int default when never set, counts as an error.
        return status >= 200 && status < 300;
    }
}
