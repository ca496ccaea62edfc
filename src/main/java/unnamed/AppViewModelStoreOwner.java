/*
 * Gives the whole app one shared ViewModelStore, so ViewModels fetched through it are not tied to
 * any single activity or fragment. The nested holder creates the single instance when it is first
 * touched. getViewModel goes through one lazily built provider, so repeated requests for a class
 * return the object already kept in the store.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torsario.base.BaseApplication;

public class AppViewModelStoreOwner implements ViewModelStoreOwner  {
    public ViewModelStore store =new ViewModelStore();

    public static class Holder {
        public static final AppViewModelStoreOwner INSTANCE = new AppViewModelStoreOwner();

        public static AppViewModelStoreOwner getInstance() {
            return INSTANCE;
        }
    }

    public static final AppViewModelStoreOwner getInstance() {
       return Holder.getInstance();
    }


    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }


    public ViewModelProvider provider;

    public  <T extends ViewModel> T getViewModel(Class<T> mclass){
        return getProvider().get(mclass);
    }
    /**
     * Created on first use and then cached; the factory builds AndroidViewModel classes with the
     * application instance.
     */
    public  ViewModelProvider getProvider(){
        if (provider==null){
            provider=new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getInstance()));
        }
        return provider;

    }

}
