package unnamed;

/**
 * A closable view host that exposes its support action bar.
 */
public interface ActionBarView extends FinishableView {
    es getSupportActionBar();
}
