/*
 * Shows a dialog for adding or editing a profile: a picture cell, a name field, an underlined
 * picture label and a bottom confirm button, all placed in the body of CommonTopLayout. Tapping
 * the picture or label checks storage permission and then asks the listener which picture source
 * to use; selectPic then starts the camera or the gallery through the listener's activity.
 * onActivityResult records the source path and a destination path and previews the image.
 * Confirming checks the name, exports any newly chosen image and passes a ProfileData to the
 * listener. show resets the shared path, flag and id state, and hide deletes any camera temp file.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.PicCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.ProfileData;
import com.talbetec.app.view.sub.CellImageView;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.jaldalor.ggtimetalbe.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RegProfileView extends CommonTopLayout implements BRCombo.OnComboListener, View.OnClickListener, BRImgBtn.OnBtnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so the host
     * activity has to forward its results to this view.
     */
    public static final int REQ_PROFILE_TAKE = 45000;
    public static final int REQ_PROFILE_SELECT = 45001;
    private BRLabel m_labelRegPic;
    private BRFrame m_layoutRow1;
    private CellImageView m_vPic;
    private BRInput m_inputName;
    private BRButton m_btnRegistBot;
    /**
     * True when m_tempPath is a camera capture file; removeTempFolder deletes only in that case,
     * so an image picked from the gallery is left on disk.
     */
    private boolean isTaken = false;
    /**
     * Source image path used for the preview and as the export source on confirm.
     */
    private String m_tempPath;
    private String m_pendingTakePath;
    /**
     * Destination path built in onActivityResult; only when both it and m_tempPath are set does
     * confirm export a new picture.
     */
    private String m_imgPath;
    /**
     * Picture url of the profile being edited, reused on confirm when no new picture was chosen.
     */
    private String m_imgPathOrigin;
    private boolean isNew;
    /**
     * -1 means no id yet; startActivity assigns one on the first pick after show, so later picks
     * in the same session reuse it and get the same file-name suffix.
     */
    private long id = -1;
    private OnRegProfileListener m_listener;
    private BRPopup m_popupPermition;

    @Override
    public void onSelected(BRCombo control, int selectIndex) {

    }

    public RegProfileView(Context context, OnRegProfileListener listener) {
        super(context, TISize.ProfileRegWidth, TISize.ProfileRegHeight, TITheme.getImg(TITheme.ImageID.ID_IMG_DONE));
        m_listener = listener;
        setTitle(TIStr.ID_ADD_PROFILE);
        m_layoutBody.setOrientation(LinearLayout.VERTICAL);
        m_layoutRow1 = new BRFrame(getContext());
        m_vPic = new CellImageView(getContext());
        m_vPic.setOnClickListener(this);
        m_vPic.setViewSize(TISize.ProfilePicSize, TISize.ProfilePicSize);
        m_vPic.setImageResource(R.drawable.profile_empty);
        m_layoutRow1.addView(m_vPic, new FrameParam(TISize.padding25, TISize.padding20, 0, 0, TISize.ProfilePicSize, TISize.ProfilePicSize));
        m_inputName = CreateUtil.createInput(getContext(), Gravity.CENTER, 16, TIHeader.CTextBlack);
        m_inputName.setHint(TIStr.ID_HINT_NAME);
        m_inputName.setHintTextColor(0xffaaaaaa);
        m_inputName.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), 1, 8));
        // The left offset is the picture size plus padding, which places the input to the right of
        // the picture.
        m_layoutRow1.addView(m_inputName, new FrameParam(TISize.ProfilePicSize + TISize.padding50, TISize.padding60, 0, TISize.padding25, ViewGroup.LayoutParams.MATCH_PARENT, TISize.ProfileInputH));

        m_layoutBody.addView(m_layoutRow1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        m_labelRegPic = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.CENTER, 15, 0xff6959ff, 0);
        m_labelRegPic.setText(TIStr.ID_INPUT_PIC);
        m_labelRegPic.setPaintFlags(m_labelRegPic.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        m_labelRegPic.setOnClickListener(this);
        m_layoutBody.addView(m_labelRegPic, new LinearParam(TISize.ProfilePicSize, TISize.CommonCellHeight, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT, TISize.padding15, 0, 0, 0));
        View temp = new View(getContext());
        // Spacer with weight 1 takes the free height, which pushes the confirm button to the
        // bottom of the body.
        m_layoutBody.addView(temp, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0));
        m_btnRegistBot = CreateUtil.createButton(getContext(), TIStr.ID_REGIST, 16, Color.WHITE, this);
        m_layoutBody.addView(m_btnRegistBot, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.CommonCellHeight, 0, 0, TISize.padding20, 0, 0));
        int color = TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);
        float radius = TISize.padding10;
        m_btnRegistBot.setBackground(DrawUtil.getGradientRoundRectBorder(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, new int[]{color, color}, 0, 0));
        m_btnRegistBot.setOnClickListener(this);
        m_btnRegistBot.setOnClickListener(this);
        // The top button and the bottom button both end up in onBtnClick.
        m_btnFuc.setOnBtnClickListener(this);
    }

    @Override
    public void hide() {
        super.hide();
        // Must run before m_tempPath is cleared, or the camera file path is lost and the file is
        // never deleted.
        removeTempFolder();
        if (m_inputName != null) {
            m_inputName.hideKeyboard();
        }
        m_tempPath = null;
        m_imgPath = null;
    }

    @Override
    public void show() {
        show(null);
    }

    /**
     * A null data opens add mode with an empty name and the placeholder picture. Otherwise edit
     * mode fills in the name and picture. The reset at the start drops paths left over from an
     * earlier session.
     */
    public void show(ProfileData data) {
        super.show();
        m_tempPath = null;
        m_imgPath = null;
        m_imgPathOrigin = null;
        id = -1;

        if (data == null) {
            isNew = true;
            setTitle(TIStr.ID_ADD_GROUP);
            m_inputName.setText("");
            m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
        } else {
            isNew = false;
            setTitle(TIStr.ID_MODI_PROFILE);
            m_inputName.setText(data.name);
            m_imgPathOrigin = data.url;
            if (!TIHeader.isEmpty(data.url)) {
                // If the stored picture fails to load, the placeholder is shown and a toast is
                // raised, but m_imgPathOrigin is still kept for confirm.
                Bitmap b = PicCtrl.loadImage(data.url, 1, getContext());
                if (b != null) {
                    m_vPic.setImageBitmap(b);
                } else {
                    m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
                    BRPopup.showToast(getContext(), TIStr.get(520));
                }
            } else {
                m_vPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(m_vPic) || v.equals(m_labelRegPic)) {
            // Picking starts only when permission is already available. Otherwise the permission
            // flow runs, and okPermisson repeats this click after a grant.
            if (checkPermisson()) m_listener.onSelectForRegProfile(TYPE_SEL_PIC);
            m_inputName.hideKeyboard();
        } else if (v.equals(m_btnRegistBot)) {
            onBtnClick(m_btnFuc);
        }
    }

    @Override
    public void onBtnClick(View btn) {
        if (btn.equals(m_btnFuc)) {
            // An empty name is refused with a toast before any other check.
            if (m_inputName.getText().toString().length() <= 0) {
                BRPopup.showToast(getContext(), TIStr.get(546));
                return;
            }
            String inputName = m_inputName.getText().toString();
            ArrayList<String> usedGroupID = TIDataCtrl.getInstance().getGroupID();
            // The group-id check runs only when the title is ID_ADD_GROUP, which show(null) sets.
            // A name that ends with any used id is refused: with "A1" in the list, "Team A1" fails
            // but "A1x" passes.
            if (TIStr.ID_ADD_GROUP.equals(m_labelTitle.getText().toString()) && usedGroupID != null && usedGroupID.size() > 0) {
                boolean isValid = true;
                for (int i = 0; i < usedGroupID.size(); i++) {
                    if (inputName.endsWith(usedGroupID.get(i))) {
                        isValid = false;
                        break;
                    }
                }
                if (!isValid) {
                    BRPopup.showToast(getContext(), TIStr.get(551));
                    return;
                }
            }

            ProfileData data = new ProfileData();
            data.name = inputName;
            if (m_imgPath != null && m_tempPath != null) {
                PicCtrl.exportImageFile(m_imgPath, m_tempPath, isTaken, getContext());
                data.url = m_imgPath;
            } else {
                // With no new picture, edit mode keeps the original url; add mode, or an edit
                // without a url, stores the "BLACK_NULL" marker.
                if (!isNew && !TIHeader.isEmpty(m_imgPathOrigin))
                    data.url = m_imgPathOrigin;
                else data.url = "BLACK_NULL";
            }

            // The last argument is true only when the title is ID_ADD_GROUP, the same test used
            // for the name check.
            m_listener.onCloseRegGroup(true, data, (TIStr.ID_ADD_GROUP.equals(m_labelTitle.getText().toString())));
        }
    }

    private void setProfileImage() {
        Bitmap b = PicCtrl.getBitmap(m_tempPath, true);
        if (b != null) m_vPic.setImageBitmap(b);
        else BRPopup.showToast(getContext(), TIStr.get(520));
    }

    public void selectPic(boolean isTakeNow) {
        startActivity(isTakeNow);
    }

    private void startActivity(boolean isTakeNow) {
        // Lazily assigns the id that onActivityResult appends to the destination file name.
        if (id < 0) id = TIDataCtrl.getInstance().createUniqueID();
        if (isTakeNow) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no camera activity can handle the intent, nothing is launched and no message is
            // shown.
            if (PicCtrl.isIntentAvailable(getContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
                try {
                    File file = PicCtrl.createImageTempFile();
                    // The capture path is kept before the camera launches and becomes m_tempPath
                    // only when the result arrives.
                    m_pendingTakePath = file.getAbsolutePath();
                    // The authority string has to match a FileProvider configured for the app, or
                    // getUriForFile fails and the camera is not started.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "com.jaldalor.ggtimetalbe.fileprovider", file));
                    m_listener.getActivity().startActivityForResult(intent, REQ_PROFILE_TAKE);
                } catch (IOException e) {
                    // A failed temp-file creation leaves m_pendingTakePath unchanged and starts no
                    // activity.
                    e.printStackTrace();
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            m_listener.getActivity().startActivityForResult(intent, REQ_PROFILE_SELECT);
        }
    }

    @Override
    public void onActivityResult(int runningReq, int resCode, Intent data) {
        if (resCode != Activity.RESULT_OK) return;
        // Built before the request is checked, from the image name plus id. For example, id 42
        // gives "/diarypic/<name>42.srt".
        m_imgPath = "/diarypic/" + PicCtrl.getImageName(false) + id + ".srt";
        if (runningReq == REQ_PROFILE_TAKE) {
            // Deletes the previous camera file before m_tempPath is replaced. isTaken still
            // describes that earlier pick here, so the right file type is checked.
            removeTempFolder();
            m_tempPath = m_pendingTakePath;
            isTaken = true;
            setProfileImage();
        } else if (runningReq == REQ_PROFILE_SELECT && data != null) {
            Uri selectedImageUri = data.getData();
            String[] projection = {MediaStore.MediaColumns.DATA};
            // Asks the content resolver for the DATA column to turn the picked content URI into a
            // file path.
            Cursor cursor = m_listener.getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
            if (cursor == null) return;
            // With no row or no DATA column, the cursor is closed and the previous preview and
            // temp path stay as they were.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(projection[0]) < 0) {
                cursor.close();
                return;
            }
            removeTempFolder();
            // Set after removeTempFolder, so the old camera file is judged by its own flag and not
            // by this gallery pick.
            isTaken = false;
            m_tempPath = cursor.getString(cursor.getColumnIndex(projection[0]));

            cursor.close();
            setProfileImage();
        }
    }

    private void removeTempFolder() {
        if (m_tempPath != null && m_tempPath.length() > 0) {
            // On KitKat, camera files go through a separate removal call; gallery images are never
            // removed in either branch.
            if (App.gIsKitkat && isTaken) {
                try {
                    TIDataCtrl.getInstance().removeFileForKikat(m_tempPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (isTaken) {
                TIDataCtrl.getInstance().removeFile(m_tempPath);
            }
        }
    }

    public boolean checkPermisson() {
        try {
            // From API 30 on, the write-storage check is skipped and picking goes ahead.
            if (Build.VERSION.SDK_INT >= 30) return true;
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // When a rationale is due, a settings popup is shown; the null check keeps it from
                // stacking. Otherwise the system request is made. Both paths return false, so
                // picking waits for okPermisson.
                if (App.getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (m_popupPermition == null) {
                        m_popupPermition = new BRPopup(getContext(), 3, TIStr.get(589), new BRPopup.OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup popup, int btnIdx) {
                                if (btnIdx == 0) { // open the app settings
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:com.jaldalor.ggtimetalbe"));
                                    getContext().startActivity(intent);
                                }
                                // Cleared on any button so that a later denial can show the popup
                                // again.
                                m_popupPermition = null;
                                return true;
                            }
                        });
                        m_popupPermition.show();
                    }
                } else {
                    App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, TIHeader.PERMISSION_CODE_PRO);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            BRPopup.showToast(getContext(), TIStr.get(590));
            return false;
        }
        return false;
    }

    /**
     * Called after permission is granted; performClick goes through onClick, which checks
     * permission again before asking for a picture source.
     */
    public void okPermisson() {
        m_labelRegPic.performClick();
    }

    public void selectDate(DateForm date) {

    }

    /**
     * The host supplies the activity used to launch pickers and query results. It gets
     * TYPE_SEL_PIC when a picture is requested and the finished ProfileData on confirm.
     */
    public interface OnRegProfileListener {
        public void onSelectForRegProfile(int selected);

        public void onCloseRegGroup(boolean isOK, ProfileData data, boolean isNew);

        public Activity getActivity();
    }

    public static final int TYPE_SEL_CAL = 765;
    /**
     * Value passed to onSelectForRegProfile when the picture cell or label is tapped.
     */
    public static final int TYPE_SEL_PIC = 766;
}
