/*
 * Serializable holder for a login response: the token, the alias, the int fields bind_mobile and
 * new_custom, and the set_pwd string. Each has a plain getter and setter.
 */
package com.norrorel.modulelogin.entity;

import java.io.Serializable;

/**
 * 登录
 */
public class LoginEntity implements Serializable {
    private String token;
    private String alias;
    private int bind_mobile;
    private int new_custom;
    private String set_pwd;

    public String getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(String set_pwd) {
        this.set_pwd = set_pwd;
    }

    public int getNew_custom() {
        return new_custom;
    }

    public void setNew_custom(int new_custom) {
        this.new_custom = new_custom;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(int bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    /**
     * The text lists every field except set_pwd.
     */
    @Override
    public String toString() {
        return "LoginEntity{" +
                "token='" + token + '\'' +
                ", alias='" + alias + '\'' +
                ", bind_mobile=" + bind_mobile +
                ", new_custom=" + new_custom +
                '}';
    }
}
