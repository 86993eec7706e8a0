package ru.wb.floatingtools.clip.list.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppUiHelper_;
import unnamed.ClipListItemView;
import unnamed.ClipMainPresenterSingleton_;
import unnamed.PolicyScope;
import unnamed.R;
import unnamed.ScopeHost;
import unnamed.ViewFinder;

/**
 * Built in code through create(); inflates its own row layout and fills the fields declared by
 * ClipListItemView.
 */
public final class ClipListAdapterItem_ extends ClipListItemView
    implements ViewFinder, ScopeHost{

    private final PolicyScope binder = new PolicyScope();

    /**
     * Guards against adding the layout twice when onFinishInflate runs more than once.
     */
    private boolean inflated = false;

    public ClipListAdapterItem_(Context context) {
        super(context);
        init();
    }


    public static ClipListItemView create(Context context) {
        ClipListAdapterItem_ instance = new ClipListAdapterItem_(context);
        // A view built in code never gets this callback from the framework, so it is called here
        // to inflate and bind the children.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.floatingtools_clip_listitem, this);
            // Must follow inflate, or findView finds no children.
            binder.notifyViewsChanged((ViewFinder)this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // replace returns the previous scope, which is put back below so this binder is current
        // only during init.
        PolicyScope policyScopeBinder = PolicyScope.replace(binder);
        PolicyScope.register((ScopeHost) this);
        layoutHelper = AppUiHelper_.getInstance_(getContext());

        presenter = ClipMainPresenterSingleton_.getInstance_(getContext());
        PolicyScope.replace(policyScopeBinder);

    }

    @Override
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // Each field gets the child with the id on its line, or null if the layout lacks that id.
        contentContainer = (ViewGroup) finder.findView(R.id.swipe_container);
        textView = (TextView) finder.findView(R.id.text);

        rootView = (ViewGroup) finder.findView(R.id.content);
        iconView = (ImageView) finder.findView(R.id.share);
        secondIconView = (ImageView) finder.findView(R.id.edit);
        removeIcon = (ImageView) finder.findView(R.id.remove);
        thirdIconView = (ImageView) finder.findView(R.id.pinned);

        titleView = (TextView) finder.findView(R.id.updated);
        dateView = (TextView) finder.findView(R.id.counter);

        afterBindViews();
    }
}
