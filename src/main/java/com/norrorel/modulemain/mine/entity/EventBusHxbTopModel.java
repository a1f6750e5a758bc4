/*
 * Carries a single money String; the no-argument constructor leaves it null until setMoney is
 * called.
 */
package com.norrorel.modulemain.mine.entity;

public class EventBusHxbTopModel {

    private String money;

    public EventBusHxbTopModel(String money){
        this.money = money;
    }
    public EventBusHxbTopModel(){

    }
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
