package cn.renletix.module.model;

/**
 * The signed-in user's VIP state.
 */
public class VipInfoModel {
    private boolean userVip;
    private String btnName;
    private String vip_name;

    public boolean isUserVip() {
        return userVip;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getVip_name() {
        return vip_name;
    }
}
