/* Stand-in for two R8-merged AndroidX fragment helpers: the values of a four-state int enum, and
   ViewModelProvider(activity).get(class), one instance per activity and class. */
package androidx.fragment.app;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;

public final class t0_2 {
    private t0_2() {
    }

    public static int[] _values$1() {
        return new int[] {1, 2, 3, 4};
    }

    public static <T extends ViewModel> T f(FragmentActivity owner, Class<T> type) {
        ViewModel vm = owner.viewModels.get(type.getName());
        if (vm == null) {
            try {
                vm = AndroidViewModel.class.isAssignableFrom(type)
                        ? type.getConstructor(Application.class).newInstance(owner.getApplication())
                        : type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + type, e);
            }
            owner.viewModels.put(type.getName(), vm);
        }
        return type.cast(vm);
    }
}
