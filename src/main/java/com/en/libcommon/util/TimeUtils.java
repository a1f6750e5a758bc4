/*
 * Runs a one-minute countdown for a verification-code button and formats millisecond values as
 * strings. RunTimer starts the countdown on the given TextView, and cancle stops it. The static
 * helpers treat ms as an instant and format it with SimpleDateFormat in the default time zone,
 * except formatDuring, which splits a duration.
 */
package com.en.libcommon.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * A weak reference, so the running timer does not keep the view alive after its screen is
     * gone.
     */
    WeakReference<TextView> tvCodeWr;
    private CountDownTimer timer;

    public TimeUtils(TextView tvCode) {
        tvCodeWr = new WeakReference<>(tvCode);
    }

    /**
     * 验证码倒计时
     */
    public void RunTimer() {
        // The countdown totals 59,999 ms with one tick per second, so the first tick shows "59s".
        // The view is disabled while the countdown runs and re-enabled with the retry text when it
        // finishes.
        timer = new CountDownTimer(1000 * 60 - 1, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (tvCodeWr.get() != null) {
                    tvCodeWr.get().setClickable(false);
                    tvCodeWr.get().setEnabled(false);
                    tvCodeWr.get().setText(millisUntilFinished / 1000 + "s");

                }

            }

            @Override
            public void onFinish() {
                if (tvCodeWr.get() != null) {
                    tvCodeWr.get().setText("重新获取");
                    tvCodeWr.get().setClickable(true);
                    tvCodeWr.get().setEnabled(true);
                }
                cancel();
            }
        }.start();
    }

    /**
     * 取消计时
     */
    public void cancle() {
        // The null check and reset let cancle be called more than once, or before RunTimer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 把毫秒转成时间
     */
    public static String formatDuring(long ms) {
        // Splits ms into whole days, hours and minutes and drops the seconds. For example,
        // 90,061,000 ms gives 1天1时1分.
        return (ms / (1000 * 60 * 60 * 24)) + "天"
                + ((ms % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)) + "时"
                + ((ms % (1000 * 60 * 60)) / (1000 * 60)) + "分";
    }

    /**
     * 毫秒转时分秒
     *
     * @param ms 毫秒
     * @return “时:分:秒”
     */
    public static String toHHmmss(Long ms) {
        // Prints the time of day of the instant ms in the default time zone, so a value of 24
        // hours or more wraps around.
        Date date = com.blankj.utilcode.util.TimeUtils.millis2Date(ms);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 毫秒转天
     *
     * @param ms 毫秒
     * @return “日”
     */
    public static String toDay(Long ms) {
        // ms is unboxed here, so a null argument throws NullPointerException. The same holds for
        // the other Long helpers.
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(date);
    }

    /**
     * 毫秒（年和月）
     *
     * @param ms 毫秒
     * @return “年月”
     */
    public static String toYearMonth(Long ms) {
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);
    }

    /**
     * 毫秒（年和月）
     *
     * @param ms 毫秒
     * @return “年-月”
     */
    public static String toYearMonthJoiner(Long ms) {
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * 毫秒（年月日时分秒）
     *
     * @param ms 毫秒
     * @return “年-月-日 时:分:秒”
     */
    public static String toYearMonthDay(Long ms) {
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * The caller supplies the pattern. An invalid pattern makes SimpleDateFormat throw
     * IllegalArgumentException.
     */
    public static String formatDate(Long ms, String format) {
        Date date = new Date(ms);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

}
