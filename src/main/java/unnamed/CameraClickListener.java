/*
 * Starts the camera for a new album photo when the album has room, and writes the shot to a fixed
 * file under the app's external data folder. The file's path is stored on the album view so it can
 * be read later. When external storage is not mounted, it shows a message with the storage state;
 * when the album is full, it plays a shake animation instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements View.OnClickListener
{
    private AlbumHost host;

    CameraClickListener(AlbumHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        // The limit counts every list entry; at 10 entries the adapter shows 9 cells, the same 9
        // that RemovePhotoListener's counter text uses as its maximum.
        if (WeShopAlbumView.getPhotos(this.host.albumView).size() < 10)
        {
            AlertDialog dialog;
            File file;
            Uri uri;
            Intent intent;
            String state;
            if ((state = Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED))
            {
                StringBuilder path;
                (path = new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath());
                path.append(File.separatorChar);
                path.append("Android/data/");
                // The path is the storage root, then Android/data/, then the package name, then
                // /files/camera.jpg, so every shot targets the same file.
                WeShopAlbumView.setCameraPath(this.host.albumView, path + WeShopAlbumView.getActivity(this.host.albumView).getPackageName() + "/files/camera.jpg");
                file = new File(WeShopAlbumView.getCameraPath(this.host.albumView));

                try
                {
                    // Creating the file is best effort: an IOException is only logged, and the
                    // camera is still launched with this file as its output.
                    if (!file.exists())
                    {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                }
                catch (IOException e)
                {
                    AppUtils.logError("AppDebug", "Could not create file.", e);
                }

                AppUtils.logDebug("AppDebug", WeShopAlbumView.getCameraPath(this.host.albumView));
                uri = Uri.fromFile(file);
                (intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)).putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The photo comes back through the activity's result callback under request code
                // 50001.
                WeShopAlbumView.getActivity(this.host.albumView).startActivityForResult(intent, 50001);
            }
            else
            {
                dialog = (new AlertDialog.Builder(WeShopAlbumView.getActivity(this.host.albumView))).setMessage(WeShopAlbumView.getActivity(this.host.albumView).getString(R.string.storage_unavailable) + state).setCancelable(true).create();
                dialog.show();
                return;
            }
        }
        else
        {
            WeShopAlbumView.getShakeTarget(this.host.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.host.albumView));
        }
    }
}
