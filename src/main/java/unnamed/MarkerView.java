package unnamed;

// marker for views that UiHelper.isSkipBackView reports
public interface MarkerView extends ViewHost {
}
