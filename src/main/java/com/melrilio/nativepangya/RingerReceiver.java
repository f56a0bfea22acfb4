/*
 * Listens for broadcasts, reads the current ringer mode from the audio service and forwards that
 * mode to the Unity bridge set through Init.
 */
package com.melrilio.nativepangya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class RingerReceiver extends BroadcastReceiver {
/**
 * Static, so all receiver instances share the last bridge passed to Init; until then
 * ChangeRingerMode drops every value.
 */
private static UnityPluginMainClass _unityClass; 

public void Init(UnityPluginMainClass unityClass)
{
    _unityClass = unityClass;
}

@Override
public void onReceive(Context context, Intent intent) {

    AudioManager am =(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    ChangeRingerMode(am.getRingerMode());

    }

public void ChangeRingerMode(int val) {
    if(_unityClass != null)
    {
        _unityClass.SendUnityMessage_ChangeAudioRingerMode(val);
    }

}
}
