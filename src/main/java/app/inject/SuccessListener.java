/*
 * Success listener for a task that forwards the result object unchanged to its callback. For id 0,
 * the static application instance is read into a local first.
 */
package app.inject;

import com.google.android.gms.tasks.OnSuccessListener;

import fxc.dev.app.MainApplication;

import callbacks.LanguageSelectCallback;

public final class SuccessListener implements OnSuccessListener {
    public final int id;
    public final LanguageSelectCallback callback;

    public SuccessListener(int id, LanguageSelectCallback callback)  {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object object) {
       // Unknown ids fall to default, so no id throws and each one reaches the callback.
       switch (id){
           case 0:
               MainApplication instance = MainApplication.instance;
               callback.invoke(object);
               return;
           case 1:
               callback.invoke(object);
               return;
           default:
               callback.invoke(object);
               return;
       }
    }
}
