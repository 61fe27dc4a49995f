package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for AndroidX lifecycle's ViewModelKt: viewModelScope, as ComposeUtils (the view-model stand-in) keeps it. */
public final class ViewModelKt {
    private ViewModelKt() {
    }

    public static CoroutineScope getViewModelScope(Object viewModel) {
        return ComposeUtils.getViewModelScope(viewModel);
    }
}
