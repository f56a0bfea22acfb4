/*
 * Activity that links a Unity game to Android services. InitActivity must run first: it stores the
 * activity, registers a RingerReceiver for ringer mode change broadcasts and caches the audio
 * service. Ringer reads and clipboard writes then rely on that shared static state.
 */
package com.melrilio.nativepangya;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityPluginMainClass extends UnityPlayerActivity {
private static Activity _mainActivity;
private static AudioManager audioManager;
private RingerReceiver _receiver;

@Override
protected void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState); 
}

public void InitActivity(Activity activity)
{
    _mainActivity = activity;
    if(_mainActivity != null)
    {
        // receiver forwards ringer mode changes to Unity
        _receiver = new RingerReceiver();
        _receiver.Init(this);
        _mainActivity.registerReceiver(_receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
        audioManager = (AudioManager) _mainActivity.getSystemService(Context.AUDIO_SERVICE);
    }
    
}

public int GetCurrentRingerMode()
{   
    // Before InitActivity has run with a non-null activity there is no audio service, so -1 means
    // no mode is known.
    if(audioManager == null)
    {
        return -1;
    }

    return audioManager.getRingerMode();
}

public void SetClipboard(String text) {
    if(_mainActivity != null)
    {
        ClipboardManager clipboard = (ClipboardManager)_mainActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
         ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }
}

public void SendUnityMessage_ChangeAudioRingerMode(int val)
{
    // UnitySendMessage carries only a string, so the mode is sent as its decimal text to the
    // NativeBridge object's ChangeRingerMode.
    UnityPlayer.UnitySendMessage("NativeBridge", "ChangeRingerMode", Integer.toString(val));
}
}
