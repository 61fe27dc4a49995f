package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for a presenter that shows content with its options on a frame (a popup/dialog presenter). */
public interface Presenter {
    void present(Function0 onDismiss, Options options, Frame frame);
}
