package com.misadex.cheerdai.entity;

/**
 * Describes one check item for display. It holds a type, names, a price, a visibility flag, three
 * load-state flags and five icon resource ids. getResIds is the only derived value: it picks the
 * success icon once isLoadSuccess is true and the white icon otherwise. Nothing here keeps the
 * three load flags consistent with one another; callers set them independently.
 */
public class OneKeyCheckNextEntity extends BaseEntity {

    private int type;
    private String name;
    private String nickName;
    /**
     * The boolean fields named isX use setters named setIsX, with getters named isX.
     */
    private boolean isCheck;
    private int defaultResId;
    private int whiteResId;
    private int failResId;
    private int successResId;
    private int loadingResId;
    /**
     * A cache of the last value that getResIds computed rather than independent state.
     */
    private int resIds;
    private boolean isLoadSuccess;
    private boolean isFinishLoad;
    private boolean isLoadNow;
    /**
     * Stored as a float with no rounding here.
     */
    private float money;
    private boolean userVisiable;

    public boolean isUserVisiable() {
        return userVisiable;
    }

    public void setUserVisiable(boolean userVisiable) {
        this.userVisiable = userVisiable;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getWhiteResId() {
        return whiteResId;
    }

    public void setWhiteResId(int whiteResId) {
        this.whiteResId = whiteResId;
    }

    /**
     * The stored value is replaced the next time getResIds runs, so this setter has no effect that
     * a caller can read back.
     */
    public void setResIds(int resIds) {
        this.resIds = resIds;
    }

    // Derived from the load state; overwrites any value set through setResIds
    public int getResIds() {
        // Only isLoadSuccess is consulted, so the fail, loading and default ids never come out of
        // here. Example: with successResId 5 and whiteResId 7, the method returns 7 until
        // setIsLoadSuccess(true) and 5 after it, whatever isFinishLoad and isLoadNow say.
        resIds = isLoadSuccess ? getSuccessResId() : getWhiteResId();
        return resIds;
    }

    public boolean isLoadNow() {
        return isLoadNow;
    }

    /**
     * Independent of isFinishLoad; both can be true at once unless the caller prevents it.
     */
    public void setIsLoadNow(boolean isLoadNow) {
        this.isLoadNow = isLoadNow;
    }

    public boolean isFinishLoad() {
        return isFinishLoad;
    }

    public void setIsFinishLoad(boolean isFinishLoad) {
        this.isFinishLoad = isFinishLoad;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setIsLoadSuccess(boolean isLoadSuccess) {
        this.isLoadSuccess = isLoadSuccess;
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
    }

    public int getSuccessResId() {
        return successResId;
    }

    public void setSuccessResId(int successResId) {
        this.successResId = successResId;
    }

    public int getFailResId() {
        return failResId;
    }

    /**
     * Stored for callers to read directly, since getResIds does not use it; the same holds for the
     * loading and default ids.
     */
    public void setFailResId(int failResId) {
        this.failResId = failResId;
    }

    public int getDefaultResId() {
        return defaultResId;
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
