package app.core;

public abstract class BaseAppFragment extends BaseFragment {
}
