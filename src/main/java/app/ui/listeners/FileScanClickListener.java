/*
 * Turns a click on one of the file-scan screen's buttons into a scan request on the owning
 * FileScanFragment. Each listener instance gets a button index when it is created. On each click
 * it calls navigateToScan with the title and numeric scan type chosen by that index. The fragment
 * does the navigation itself, and twelve title and type pairs are reachable in all.
 */
package app.ui.listeners;

import android.view.View;

import cn.dravato.photorecover.ui.fragment.FileScanFragment;

public final class FileScanClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 10 have their own case, and any other value,
     * including negatives, takes the default branch.
     */
    public final int index;
    public final FileScanFragment fragment;

    public FileScanClickListener(FileScanFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored and only the index is used, so one listener class serves every
     * button on the screen. Scan types do not follow index order: index 0 sends type 11, index 3
     * sends type 9 and the default sends type 18. Reordering the cases therefore changes which
     * scan each button opens.
     */
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("手机视频", 11);
                return;
            }
            case 1: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("下载文档", 19);
                return;
            }
            case 2: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("其他文档", 20);
                return;
            }
            case 3: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("微信视频", 9);
                return;
            }
            case 4: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("QQ视频", 10);
                return;
            }
            case 5: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("抖音视频", 12);
                return;
            }
            case 6: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("快手视频", 13);
                return;
            }
            case 7: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("其他视频", 14);
                return;
            }
            case 8: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("微信文档", 15);
                return;
            }
            case 9: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("QQ文档", 16);
                return;
            }
            case 10: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("企业文档", 17);
                return;
            }
            // Every index outside 0 to 10 lands here and opens the scan with type 18.
            default: {
                FileScanFragment fragment = this.fragment;
                fragment.navigateToScan("钉钉文档", 18);
                return;
            }
        }
    }
}
