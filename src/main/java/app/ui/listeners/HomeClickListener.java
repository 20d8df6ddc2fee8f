/*
 * Turns a click on one of the home screen's entries into navigation, with the entry chosen by an
 * index fixed when the listener is created. Most indexes call HomeFragment.navigateToScan with a
 * title and a scan type. Indexes 6 to 9 instead build a HomeToPhotoRecoverDirections with a title
 * and a mode from 0 to 3. They then navigate through the fragment's NavController directly.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cn.dravato.photorecover.ui.fragment.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 11 have their own case, and any other value takes
     * the default branch.
     */
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Scan types and photo-recover modes are separate numbering spaces that reach different
     * destinations: index 0 sends scan type 0, while index 6 sends recover mode 0. Scan types
     * follow no index order; for example, index 10 sends 5 and index 11 sends 3.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("照片深度查找", 0);
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("企业微信图片", 7);
                return;
            }
            case 2: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("钉钉图片", 8);
                return;
            }
            case 3: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("下载的图片", 6);
                return;
            }
            case 4: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("视频深度查找", 1);
                return;
            }
            case 5: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("文件深度查找", 2);
                return;
            }
            case 6: {
                HomeFragment fragment = this.fragment;
                // This goes through the NavController rather than a fragment helper, so the
                // destination gets the title and mode from the action's argument bundle.
                HomeToPhotoRecoverDirections action = new HomeToPhotoRecoverDirections("老照片修复", 0);
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 7: {
                HomeFragment fragment = this.fragment;
                HomeToPhotoRecoverDirections action = new HomeToPhotoRecoverDirections("照片高清恢复", 1);
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 8: {
                HomeFragment fragment = this.fragment;
                HomeToPhotoRecoverDirections action = new HomeToPhotoRecoverDirections("照片拉伸恢复", 2);
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 9: {
                HomeFragment fragment = this.fragment;
                HomeToPhotoRecoverDirections action = new HomeToPhotoRecoverDirections("图片无损放大", 3);
                FragmentKt.findNavController(fragment).navigate(action);
                return;
            }
            case 10: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("手机图片", 5);
                return;
            }
            case 11: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("微信图片", 3);
                return;
            }
            // Every index outside 0 to 11 lands here and opens the scan with type 4.
            default: {
                HomeFragment fragment = this.fragment;
                fragment.navigateToScan("QQ图片", 4);
                return;
            }
        }
    }
}
