/*
 * Concrete ItemAdapter returned by ItemAdapter.create. The private constructor stores the context
 * and runs initServices, which assigns nothing.
 */
package unnamed;

import android.content.Context;

public final class ItemAdapterImpl extends ItemAdapter {

    private Context appContext;

    private ItemAdapterImpl(Context context) {
        this.appContext = context;
        initServices();
    }

    public static ItemAdapterImpl newInstance(Context context){
        return new ItemAdapterImpl(context);
    }

    private void initServices() {

    }
}
