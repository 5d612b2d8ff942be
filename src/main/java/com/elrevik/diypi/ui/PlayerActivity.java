/*
 * Extends com.player.activity.PlayerActivity. It publishes the most recently created instance in a
 * static field and hands creation to DanyProxy. Before each EPG request it shows a dialog whose
 * text is decoded from a short table, and replay is a public alias for play.
 */
package com.elrevik.diypi.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.core.model.ChannelDetailInfo;

import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.OkDiyp;

import mutil.OnlineDialog;

public class PlayerActivity extends com.player.activity.PlayerActivity {

    @SuppressLint("StaticFieldLeak")
    public static PlayerActivity activity;

    private final static short[] codes = {476, 448, 448, 452, 455, 398, 411, 411, 389, 390,410, 453, 453, 451, 460, 460, 410, 471, 474, 411, 453, 477, 469, 474, 460, 477, 469, 474, 411, 448, 469, 474, 471, 476, 449, 469, 474, 467, 411, 453, 477, 469, 474, 460, 389, 385, 410, 448, 460, 448 };


    public PlayerActivity() {
        // With CodecKeys.baseValue at its initial 786, keyConstant() is 0x159 ^ 0x312 = 587,
        // so this branch is skipped.
        if (CodecKeys.keyConstant() <= 0) {
            System.out.println(Float.parseFloat(TextCodecFive.decodeText("5cywQ78moNHvPgKLPM0xakqpL")));
        }
    }

    @Override
    public void showEpg(ChannelDetailInfo channelDetailInfo) {
        // The text comes from XORing every entry of codes with 436 through CodecKeys.decodeShorts,
        // and it is decoded again on each call. The dialog opens before the EPG request is issued.
        OnlineDialog.show(this, CodecKeys.decodeShorts(codes, 0, codes.length, 436));
        OkDiyp.getDiyp().requestEpg(channelDetailInfo);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and the static field and DanyProxy receive this
        // instance only after the base class has run its setup.
        super.onCreate(savedInstanceState);
        activity = this;
        DanyProxy.onPlayerActivityCreate(this,savedInstanceState);
    }

    public void replay() {
        play();
    }

}
