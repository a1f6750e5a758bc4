/*
 * Holds seven int values, each with one getter and setter; any value never set reads 0. Unlike
 * most entities beside it, it does not implement Serializable.
 */
package com.norrorel.modulemain.mine.entity;

public class TeamCountEntity {

    /**
     * All fields are primitives, so there is no null state; 0 stands for both zero and absent.
     */
    private int first;
    private int second;
    private int rider;
    private int shop;
    private int alliance_first;
    private int alliance_second;
    /**
     * second_count is its own field, separate from second; setting one leaves the other unchanged.
     */
    private int second_count;

    public int getAlliance_first() {
        return alliance_first;
    }

    public void setAlliance_first(int alliance_first) {
        this.alliance_first = alliance_first;
    }

    public int getAlliance_second() {
        return alliance_second;
    }

    public void setAlliance_second(int alliance_second) {
        this.alliance_second = alliance_second;
    }

    public int getSecond_count() {
        return second_count;
    }

    public void setSecond_count(int second_count) {
        this.second_count = second_count;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getRider() {
        return rider;
    }

    public void setRider(int rider) {
        this.rider = rider;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getShop() {
        return shop;
    }

    public void setShop(int shop) {
        this.shop = shop;
    }
}
