package com.torvavo.answer;

import android.content.Context;

import com.android.incallui.StatusBarNotifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.SwitchableLogger;

public class MakeFloatWindow extends FloatWindowFactory {

    private static final String GAME_TAG = "incallui_game_mode";
    /**
     * Builds the window through its public (Context, StatusBarNotifier) constructor. Returns null
     * if that constructor is missing or if instantiation fails.
     */
    @Override
    public <T extends AbsFloatWindow> T createFloatWindow(Class<T> floatWindowClass, Context context, StatusBarNotifier statusBarNotifier) {
        String className = floatWindowClass.getName();
        Constructor mConstructor = null;
        AbsFloatWindow absFloatWindow = null;
        try {
            mConstructor = Class.forName(className).getConstructor(new Class[]{Context.class, StatusBarNotifier.class});
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            SwitchableLogger.error(GAME_TAG,"MakeFloatWindow getConstructor Exception");
            e.printStackTrace();
        }
        if (mConstructor == null) {
            return null;
        }
        try {
            absFloatWindow = (AbsFloatWindow) mConstructor.newInstance(new Object[]{context, statusBarNotifier});
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            SwitchableLogger.error(GAME_TAG,"MakeFloatWindow newInstance Exception");
            e.printStackTrace();
        }
        // This unchecked cast holds because the instance comes from floatWindowClass's own
        // constructor.
        return (T) absFloatWindow;
    }

}
