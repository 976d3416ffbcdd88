/*
 * Wraps AsyncTask so a listener supplies the background work in doing and receives its result in
 * ended. AsyncTask runs doing off the main thread and ended on the main thread.
 */
package com.talbetec.BRClass.util;

import android.os.AsyncTask;

public class CustomTask extends AsyncTask<Object, Object, Object> {

    private OnCustomTaskListener m_listener;

    public interface OnCustomTaskListener {
        public Object doing(Object... objs);

        public void ended(Object result);
    }

    private void start() {
        // Passes a one-element array holding null, so doing receives one null argument rather than
        // none.
        this.execute(new Object[]{null});
    }

    public void start(Object... objs) {
        this.execute(objs);
    }

    public CustomTask(OnCustomTaskListener listener) {
        m_listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The listener is used without a null check, so the constructor must be given a non-null
        // listener.
        return m_listener.doing(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        m_listener.ended(result);
    }
}
