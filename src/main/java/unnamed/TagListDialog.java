/*
 * Shows the stored tags in an overflow view on the clip page's panel. show passes the page's
 * dialog controller a transition callback. Its wrapTarget builds the titled list view with a back
 * arrow. onEnd runs once the view is in place: it binds the arrow and dispatches a LoadTagsRequest
 * whose result fills the list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.wb.floatingtools.clip.tags.ui.TagListEditView_;

/**
 * The clip page's tag list: the stored tags, read-only, over the panel. Its back arrow closes it
 * and confirms, so the page reloads the drawer's tags.
 */
public class TagListDialog implements ConfirmDialog {

    private final ClipboardPage page;

    public TagListDialog(ClipboardPage page) {
        this.page = page;
    }

    @Override
    public void show(ClipListHost host, final Callback callback) {
        page.dialogController.showOverflowView(page, new TransitionCallback.TransitionCallbackAdapter() {
            @Override
            public String getId() {
                // Identifies this overflow view to the dialog controller.
                return "clip_tag_list";
            }

            @Override
            public ViewHost wrapTarget(ViewHost target) {
                TagListEditViewBase view = TagListEditView_.create(target.getContext2());
                view.toolbar.setTitle(R.string.floatingtools_type_clip_tag_list_title);
                view.toolbar.setNavigationIcon(page.themeDelegate.getArrowBackIcon());
                return view;
            }

            @Override
            public void onEnd(ViewHost target) {
                final TagListEditViewBase view = (TagListEditViewBase) target;
                // The view is kept between shows, so the arrow is bound to this show's callback.
                view.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The panel returns to its default overflow before the callback hears the
                        // confirmation.
                        page.dialogController.showDefaultOverflow(page);
                        callback.onConfirmed();
                    }
                });
                // Tags are loaded again on every show, so the list reflects the stored tags at
                // that moment; each load replaces the adapter rather than updating it.
                page.dispatch(view, new LoadTagsRequest(), new TaskCallback<LoadTagsRequest, LoadTagsResponse>() {
                    @Override
                    public void onResult(ViewHost host, LoadTagsRequest request, LoadTagsResponse result) {
                        List<Item> items = new ArrayList<>();
                        for (final String tag : result.getTags()) {
                            // Each tag becomes an item with the tag as subtitle and a null title;
                            // the loop variable is final so the anonymous item can capture it.
                            items.add(new BaseItem<String>() {
                                @Override
                                public CharSequence getSubtitle(ViewHost viewHost) {
                                    return tag;
                                }

                                @Override
                                public CharSequence getTitle(ViewHost viewHost) {
                                    return null;
                                }
                            });
                        }
                        view.recyclerView.setAdapter(page.itemBuilder.build(items));
                    }
                });
            }
        });
    }
}
