/*
 * Lets the user attach up to MAX_PIC_SIZE pictures to a record by picking from the gallery or
 * taking a photo, pages through them in a Pager, and hands the list to a listener on save. show()
 * loads the given PathItem list into m_arrURL, the shared state that setImagetArray, setBlock,
 * removeImage and the button handlers all read. m_curIndex tracks the visible entry and is -1
 * while the list is empty. New pictures arrive through onActivityResult, which the host activity
 * must forward after startActivity has launched the camera or gallery. Bitmaps are decoded per
 * page on demand and cached on each PathItem, and close() empties the list and releases the page
 * views.
 */
package com.talbetec.app.view.sub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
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
import com.talbetec.app.format.PathItem;
import com.talbetec.app.format.RegistData;
import com.jaldalor.ggtimetalbe.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 사진 선택/촬영 및 미리보기 팝업.
 */
public class PicturePopup extends BRPopup implements BRImgBtn.OnBtnClickListener, View.OnClickListener,
        Pager.OnPagerListener {

    /**
     * The listener receives the record index taken from show(), the picture list, a changed flag
     * and the isNew value passed to show().
     */
    public interface OnPicturePopupListener {
        void onClosePicturePopup(int index, ArrayList<PathItem> arr, boolean isChanged, boolean isNew);
        void onShowImageView(String fullPath);
    }

    public final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public final static int FILL_PARENT = ViewGroup.LayoutParams.FILL_PARENT;

    /**
     * Caps the list size checked in onClick, and also sets the number of PicLayout pages and
     * indicator views that are created.
     */
    public final static int MAX_PIC_SIZE     = 3;
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to tell a
     * gallery pick from a camera capture.
     */
    public static final int REQ_CODE_SELECT  = 453565;
    public static final int REQ_CODE_TAKE    = 653423;

    /**
     * Camera temp files use JPEG_FILE_SUFFIX. JPEG_FILE_SUFFIX_NEW ends the save names built in
     * onActivityResult, and setImagetArray uses it to choose PicCtrl.loadImage over getBitmap.
     */
    public final static String JPEG_FILE_SUFFIX = ".jpg";
    public final static String JPEG_FILE_SUFFIX_NEW = ".srt";

    public final static int ID_CANCEL = 100;

    /**
     * TYPE_NORMAL gives the base card the themed popup background; any other type gets plain
     * white.
     */
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_INPUT1 = 1;

    private OnPicturePopupListener m_listener;

    /**
     * Pictures currently attached, in page order; each PathItem caches its decoded bitmap once its
     * page has been shown.
     */
    private ArrayList<PathItem> m_arrURL = new ArrayList<PathItem>();

    private boolean    m_isNew;
    private int        m_nType;
    /**
     * Index of the record being edited, copied from RegistData in show() and passed back to the
     * listener on save.
     */
    private int        m_nRDataindex = -1;

    /**
     * Position in m_arrURL of the visible page, or -1 when the list is empty.
     */
    private int     m_curIndex  = 0;
    private Pager   m_pager;

    private BRLinear    m_layoutBase;
    private BRLinear    m_layoutTop;
    private BRLinear    m_layoutBottom;
    private BRLinear    m_layoutIndicator;

    private BRFrame    m_layoutMain;

    /**
     * Dark full-screen overlay stacked above the card; the expand button shows it and the back key
     * hides it.
     */
    private BRFrame m_layoutZoom;
    private ZoomImageView m_vZoomImageView;

    private BRLabel     m_labelTitle;
    private BRLabel     m_labelEmpty;

    private BRImgBtn    m_btnCancel;
    private BRImgBtn    m_btnSave;
    private BRButton    m_btnInfo;
    private BRButton    m_btnSelect;
    private BRButton    m_btnTake;

    private BRImgBtn m_btnRemove;
    private BRImgBtn m_btnExpand;

    private BRPopup    m_popupMSG;

    /**
     * Page views, one per allowed picture. They are null until the first picture is shown and are
     * set back to null whenever the list empties.
     */
    private PicLayout[]  m_arrImage;
    private View[]      m_arrIndicator;

    /**
     * Absolute path of the temp file the camera writes into; set before the capture starts and
     * read when its result arrives.
     */
    private String m_TakePath;
    private Activity m_activity;

    /**
     * savePath of the first picture passed to show(); it lets the save button tell "every picture
     * was removed" apart from "there never were any".
     */
    private String m_originImg;

    /**
     * Builds the whole view tree at construction; nothing is displayed until show() is called.
     */
    public PicturePopup(Context context, int type, OnPicturePopupListener listener)
    {
        super(context);
        m_listener  = listener;
        m_nType     = type;

        createControl();
    }

    /**
     * Builds a frame with two layers: the base card (top bar, picture area, bottom buttons) and
     * the zoom overlay. The picture area stacks the pager, the empty label, the remove/expand
     * buttons and the indicator row.
     */
    private void createControl()
    {
        setBackgroundColor(0x44000000);

        // Clickable so that touches on the dimmed area do not reach views underneath the popup.
        setClickable(true);

        m_layoutMain = new BRFrame(getContext());

        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);

        if(m_nType==TYPE_NORMAL)
            m_layoutBase.setBackground(TITheme.getDrawable(TITheme.DrawID.ID_POPUP_BG));
        else
            m_layoutBase.setBackgroundColor(0xffffffff);
        m_layoutMain.addView(m_layoutBase, new FrameParam(0, 0, 0, 0, TISize.PicPopupWidth, TISize.PicPopupHeight, Gravity.CENTER));

        createTop();

        BRFrame layoutData = new BRFrame(getContext());

        m_layoutIndicator = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        // One indicator per possible picture; setBlock decides how many are attached at a time.
        m_arrIndicator = new View[MAX_PIC_SIZE];

        for(int i=0; i<m_arrIndicator.length; i++)
        {
            m_arrIndicator[i] = new View(getContext());
        }

        m_pager = new Pager(getContext());
        m_pager.setPageGap(20);
        m_pager.setOnChangePageListener(this);

        m_btnRemove = new BRImgBtn(getContext(), R.drawable.btn_normal, R.drawable.img_remove, this);
        m_btnExpand = new BRImgBtn(getContext(), R.drawable.btn_normal, R.drawable.img_expand, this);

        int margin = TISize.padding15;

        m_labelEmpty = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, TIHeader.CTextDLGray);
        m_labelEmpty.setVisibility(View.GONE);
        m_labelEmpty.setTypeLabelLen(0);
        m_labelEmpty.setText(TIStr.get(558));

        // Height 0 with weight 1 lets the picture area take all vertical space left after the top
        // bar and the bottom row.
        m_layoutBase.addView(layoutData, new LinearParam(LinearLayout.LayoutParams.FILL_PARENT, 0, 1, margin, margin, margin, margin));

        layoutData.addView(m_pager, FILL_PARENT, FILL_PARENT);

        layoutData.addView(m_labelEmpty, FILL_PARENT, FILL_PARENT);

        layoutData.addView(m_btnRemove, new FrameParam(0, 0, 0, 0, TISize.RegistExpandSize, TISize.RegistExpandSize, Gravity.TOP | Gravity.RIGHT));
        layoutData.addView(m_btnExpand, new FrameParam(0, 0, 0, 0, TISize.RegistExpandSize, TISize.RegistExpandSize, Gravity.BOTTOM | Gravity.RIGHT));

        layoutData.addView(m_layoutIndicator, new FrameParam(0, 0, margin, 0, WRAP_CONTENT, TISize.PicPopupIndi, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL));

        m_layoutBottom = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutBottom.setBackground(DrawUtil.getRectBorder(0, 0xffaaaaaa, 1, 2));
        m_layoutBase.addView(m_layoutBottom, new LinearParam(LinearLayout.LayoutParams.FILL_PARENT, TISize.PicPopupBotHeight));

        m_btnSelect = CreateUtil.createButton(getContext(), R.drawable.img_trans, TIStr.ID_SEL_PIC, this);
        m_btnTake = CreateUtil.createButton(getContext(), R.drawable.img_trans, TIStr.ID_TAKE_PIC, this);

        m_btnSelect.setTextSize(16.0f);
        m_btnTake.setTextSize(16.0f);


        // Three weight-1 dummy views share the spare width, spacing the two buttons evenly across
        // the row.
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
        m_layoutBottom.addView(m_btnSelect, new LinearParam(TISize.PicPopupBtnWidth, TISize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL));
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
        m_layoutBottom.addView(m_btnTake, new LinearParam(TISize.PicPopupBtnWidth, TISize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL));
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));


        // Added after the card, so it draws over it when visible; initData hides it before each
        // show.
        m_layoutZoom = new BRFrame(getContext());
        m_layoutMain.addView(m_layoutZoom, FILL_PARENT, FILL_PARENT);

        m_layoutZoom.setBackgroundColor(0xff222222);

        m_vZoomImageView = new ZoomImageView(getContext());

        m_layoutZoom.addView(m_vZoomImageView, FILL_PARENT, FILL_PARENT);

        setCustomView(m_layoutMain);
    }

    /**
     * Top bar: back button, a title stretched by weight 1, and the done button, all centred
     * vertically.
     */
    private void createTop()
    {
        Drawable bgTop = DrawUtil.getRectBorder(TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG),
                TITheme.getColor(TITheme.ColorID.ID_COLOR_LINE), TISize.HeaderLineSize, 8);
        TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);
        TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE);

        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackground(bgTop);
        m_layoutBase.addView(m_layoutTop, new LinearParam(LinearLayout.LayoutParams.FILL_PARENT, TISize.PicPopupTopHeight));

        LinearParam paramCancel = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramTitle = new LinearParam(0, LinearLayout.LayoutParams.FILL_PARENT, 1);
        new LinearParam(TISize.RegistInfoSize, TISize.RegistInfoSize, 0, Gravity.CENTER_VERTICAL, 0, 0, TISize.padding10, 0);
        LinearParam paramSave = new LinearParam(TISize.RegistBtnHeight, TISize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

        m_btnCancel = new BRImgBtn(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE),
                TITheme.getImg(TITheme.ImageID.ID_IMG_BACK), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), TIStr.ID_TITLE_PICPOP, Gravity.CENTER, 18,
                TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE));
        m_btnInfo = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_BTN_INFO), this);
        m_btnSave = new BRImgBtn(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE),
                TITheme.getImg(TITheme.ImageID.ID_IMG_DONE), this);

        m_layoutTop.addView(m_btnCancel, paramCancel);
        m_layoutTop.addView(m_labelTitle, paramTitle);
        m_layoutTop.addView(m_btnSave, paramSave);

        // Gives the back button the fixed ID_CANCEL id.
        m_btnCancel.setId(ID_CANCEL);
    }

    /**
     * The first back press closes the zoom overlay and drops its bitmap; only a press while the
     * overlay is hidden closes the popup.
     */
    @Override
    public void eventBackkey() {
        if(m_layoutZoom.getVisibility()==View.VISIBLE)
        {
            m_layoutZoom.setVisibility(View.GONE);
            m_vZoomImageView.setImageBitmap(null);
        }
        else
            close();
    }

    /**
     * The message popup is created once and reused; onClick shows it when the list already holds
     * MAX_PIC_SIZE pictures.
     */
    private void showChangePopup(boolean isBackKey)
    {
        if(m_popupMSG==null)
        {
            m_popupMSG = new BRPopup(getContext(), 2);
            m_popupMSG.setText(TIStr.get(557));
        }
        m_popupMSG.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int buttonState) {

                return true;
            }
        });
        m_popupMSG.show();
    }

    private void showInfoPopup()
    {
        BRPopup popup = new BRPopup(getContext(), 2);
        popup.setText(TIStr.get(556));
        popup.show();
    }


    /**
     * Overload with no initial pictures, so the popup opens in the empty state.
     */
    public void show(RegistData data, Activity activity, boolean isNew)
    {
        show(data, activity, null, isNew);

    }

    /**
     * Resets the view state, then loads arrPath only when its first entry has a non-empty
     * savePath; otherwise it shows the empty label and sets m_curIndex to -1. The list holds the
     * caller's PathItem objects, so cached bitmaps end up on them.
     */
    public void show(RegistData data, Activity activity, ArrayList<PathItem> arrPath, boolean isNew)
    {
        m_arrURL.clear();

        m_nRDataindex = data.index;
        m_activity = activity;
        m_isNew = isNew;
        // Cleared so that a picture from an earlier session cannot affect the save check.
        m_originImg = null;



        // Must run before setImagetArray: it nulls m_arrImage, so the pages are rebuilt and the
        // pager starts fresh.
        initData();

        if(arrPath!=null && arrPath.size()>0 && arrPath.get(0).savePath!=null && arrPath.get(0).savePath.length()>0) {
            m_originImg = arrPath.get(0).savePath;
            m_labelEmpty.setVisibility(View.GONE);
            m_pager.setVisibility(View.VISIBLE);

            for (int i = 0; i < arrPath.size(); i++) {
                m_arrURL.add(arrPath.get(i));
            }

            setImagetArray(0);
        }
        else {
            m_curIndex = -1;

            m_labelEmpty.setVisibility(View.VISIBLE);
            m_pager.setVisibility(View.GONE);
        }

        super.show();
    }

    /**
     * Makes index the current page. On first use it builds the PicLayout pages; otherwise it moves
     * the pager. It then decodes the picture if no bitmap is cached, refreshes the indicators and
     * puts the bitmap on the page. With an empty list it switches to the empty state and drops the
     * pages.
     */
    private void setImagetArray(int index)
    {
        m_curIndex  = index;

        if(m_arrURL.size()==0)
        {
            m_curIndex = -1;

            m_labelEmpty.setVisibility(View.VISIBLE);
            m_pager.setVisibility(View.GONE);
            m_pager.clear();

            m_arrImage = null;

            return;
        }

        if(m_arrImage==null)
        {
            m_labelEmpty.setVisibility(View.GONE);
            m_pager.setVisibility(View.VISIBLE);

            m_arrImage = new PicLayout[MAX_PIC_SIZE];

            for(int i=0; i<m_arrImage.length; i++)
            {
                m_arrImage[i] = new PicLayout(getContext());

            }
            // Every page is as wide as the card minus 23.
            m_pager.setSubView(m_arrImage, 0, TISize.PicPopupWidth - 23, 0);
        }
        else {
            // Reached only once the pages exist. A freshly built pager starts at page 0, which
            // matches the index used when the list first becomes non-empty.
            m_pager.movePageWithIndex(m_curIndex, true);
        }

        Bitmap bitmap = null;
        String path = "";
        // getPath is preferred over savePath. path stays empty when a cached bitmap is reused, so
        // an error shown then carries no path.
        if(m_arrURL.get(m_curIndex).bitmap==null)
        {
            path = m_arrURL.get(m_curIndex).getPath;
            if(path==null)
                path = m_arrURL.get(m_curIndex).savePath;

            // A null decode result is still stored, so the next visit to this page tries to decode
            // the file again.
            if ( path.contains( JPEG_FILE_SUFFIX_NEW ) ){
                bitmap = PicCtrl.loadImage( path, 0, getContext() );
            }
            else {
                bitmap = PicCtrl.getBitmap(path, false);
            }

            m_arrURL.get(m_curIndex).bitmap = bitmap;
        }
        else
            bitmap = m_arrURL.get(m_curIndex).bitmap;

        // setBlock reads m_curIndex, so it has to run after m_curIndex is set above.
        setBlock();



        setImageFile(bitmap, path);

    }

    /**
     * Asks for confirmation, and on button 0 removes the entry captured when the dialog opened. An
     * empty list goes back to the empty state; otherwise m_curIndex is clamped to the new last
     * position. For example, removing the third of three at index 2 leaves size 2, so the index
     * becomes 1 and that page is shown.
     */
    private void removeImage(final int index)
    {
        if(m_arrURL.size()==0)
            return;

        BRPopup removePopup = new BRPopup(getContext(), 3, TIStr.get(504), new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int buttonState) {
                if(buttonState==0)
                {
                    m_arrURL.remove(index);

                    if(m_arrURL.size()<=0)
                    {
                        initData();
                        m_curIndex = -1;

                        m_labelEmpty.setVisibility(View.VISIBLE);
                        m_pager.setVisibility(View.GONE);
                    }
                    else {
                        if(m_arrURL.size()<=m_curIndex)
                            m_curIndex = m_arrURL.size()-1;
                        setImagetArray(m_curIndex);
                    }
                }
                return true;
            }
        });
        removePopup.show();
    }

    /**
     * Rebuilds the indicator row and tells the pager which swipe sides to block. One picture gives
     * a single selected dot. Three pictures give three dots with no side blocked. For other sizes
     * above one, the block depends on whether the current page is first or last.
     */
    private void setBlock()
    {
        m_layoutIndicator.removeAllViews();

        int margin = CreateUtil.padding5;

        if(m_arrURL.size()==1)
        {
            m_pager.setBlockLR(Pager.PAGE_BLOCK_LR);
            m_layoutIndicator.addView(m_arrIndicator[0], new LinearParam(TISize.PicPopupIndi, TISize.PicPopupIndi));
            m_arrIndicator[0].setBackgroundResource(R.drawable.indicator_s);
        }
        else if(m_arrURL.size()==3)
        {
            m_pager.setBlockLR(Pager.PAGE_BLOCK_NONE);

            for(int i=0; i<m_arrIndicator.length; i++)
            {
                m_layoutIndicator.addView(m_arrIndicator[i], new LinearParam(TISize.PicPopupIndi, TISize.PicPopupIndi, margin, 0 ,0 ,0));
                if(m_curIndex==i)
                    m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_s);
                else
                    m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_n);
            }
        }
        else if(m_arrURL.size()>1)
        {
            // With two pictures, index 0 blocks the left side and index 1 blocks the right side.
            if(m_curIndex==0)
                m_pager.setBlockLR(Pager.PAGE_BLOCK_LEFT);
            else if(m_curIndex==(m_arrURL.size()-1))
                m_pager.setBlockLR(Pager.PAGE_BLOCK_RIGHT);

            for(int i=0; i<m_arrURL.size(); i++)
            {
                m_layoutIndicator.addView(m_arrIndicator[i], new LinearParam(TISize.PicPopupIndi, TISize.PicPopupIndi, margin, 0 ,0 ,0));
                if(m_curIndex==i)
                    m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_s);
                else
                    m_arrIndicator[i].setBackgroundResource(R.drawable.indicator_n);
            }
        }
    }

    /**
     * Hides the per-picture buttons and the zoom overlay, drops the zoom bitmap, nulls the pages
     * and empties the pager and indicator row, so the next setImagetArray rebuilds from scratch.
     */
    private void initData()
    {
        m_btnRemove.setVisibility(View.GONE);
        m_btnExpand.setVisibility(View.GONE);
        m_layoutZoom.setVisibility(View.GONE);
        m_vZoomImageView.setImageBitmap(null);

        m_arrImage = null;

        m_pager.removeAllViews();
        m_layoutIndicator.removeAllViews();
    }

    /**
     * The name has a resolution of one second, so two calls in the same second return the same
     * text; the thumbnail variant only appends "tm".
     */
    public static String getImageName(boolean isThumbnail){
        String path = "moneypocket_"+ new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis());
        if(isThumbnail)
            path+= "tm";
        return path;
    }

    /**
     * A null bmp goes to setErrorLabel with msg passed as the file path; otherwise the image is
     * shown and remove and expand appear. Needs m_arrImage built and m_curIndex valid.
     */
    private void setImageFile(final Bitmap bmp, String msg)
    {

        if(bmp==null)
        {
            setErrorLabel(null, msg);
            return;
        }
        m_btnRemove.setVisibility(View.VISIBLE);
        m_btnExpand.setVisibility(View.VISIBLE);

        m_arrImage[m_curIndex].empty.setVisibility(View.GONE);
        m_arrImage[m_curIndex].empty.setText("");
        m_arrImage[m_curIndex].img.setImageBitmap(bmp);

        m_arrURL.get(m_curIndex).bitmap = bmp;

        return;
    }


    /**
     * Creates the picture folder under TIHeader.DEF_PATH when it is absent. With App.gIsKitkat
     * set, it first tries TIDataCtrl.mkdirForKikat and falls back to File.mkdir when that returns
     * false; I/O errors are only printed.
     */
    private void checkFolder() {
        File file = new File(TIHeader.DEF_PATH + "/diarypic/");
        if(!file.exists()){
            if(App.gIsKitkat){
                try {
                    if(!TIDataCtrl.getInstance().mkdirForKikat(file)){
                        file.mkdir();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                file.mkdirs();
            }
        }
    }

    /**
     * 촬영용 임시 파일(m_TakePath) 삭제.
     */
    private void removeTempFolder(){
        // The delete helper is chosen by App.gIsKitkat, the same switch checkFolder uses.
        if(App.gIsKitkat){
            try {
                TIDataCtrl.getInstance().removeFileForKikat(m_TakePath);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            TIDataCtrl.getInstance().removeFile(m_TakePath);
        }
    }

    /**
     * Marks the current page as failed: it clears the image, keeps remove visible so the entry can
     * be dropped, hides expand and clears the cached bitmap. With no msg, it builds one from TIStr
     * text and appends the file path when that path is non-empty.
     */
    private void setErrorLabel(String msg, String filePath)
    {
        m_arrImage[m_curIndex].empty.setVisibility(View.VISIBLE);
        m_arrImage[m_curIndex].img.setImageBitmap(null);
        m_btnRemove.setVisibility(View.VISIBLE);
        m_btnExpand.setVisibility(View.GONE);

        m_arrURL.get(m_curIndex).bitmap = null;

        if(msg==null) {
            String message = TIStr.get(520);
            if (filePath != null && filePath.length() > 0) {
                message = TIStr.get(521);
                // App.gIndexLanguge 0 picks the first path prefix; any other value uses the
                // English "Path" label.
                if(App.gIndexLanguge==0)
                    message += "\n \uacbd\ub85c : "+ filePath;
                else
                    message += "\n Path : "+ filePath;
            }

            m_arrImage[m_curIndex].empty.setText(message);
        }
        else
        {
            m_arrImage[m_curIndex].empty.setText(msg);
        }
    }


    /**
     * Closes first, then clears the list and pages so a reopened popup starts empty.
     */
    @Override
    public void close() {
        super.close();

        clear();
    }

    /**
     * Empties the list and pager, then removes the background from each page image and drops the
     * page's references to its image and label views.
     */
    public void clear()
    {
        m_arrURL.clear();
        m_pager.clear();

        if(m_arrImage!=null)
        {
            for(int i=0; i<m_arrImage.length; i++)
            {
                if(m_arrImage[i]!=null)
                {
                    if(m_arrImage[i].img!=null){
                        m_arrImage[i].img.setBackground(null);
                    }
                    m_arrImage[i].img = null;
                    m_arrImage[i].empty = null;
                }
                if(m_arrURL.size()>i)
                    m_arrURL.get(i).bitmap  = null;
            }
        }
    }

    /* 카메라 촬영 / 갤러리 선택 결과 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only RESULT_OK is handled, so a cancelled capture or pick leaves the list unchanged.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==REQ_CODE_TAKE){

                // Camera result: the new entry gets a fresh save name under /diarypic/ with
                // m_TakePath as its source and flag true, and it becomes the current page.
                String path = "/diarypic/";
                String filename = getImageName(false)+JPEG_FILE_SUFFIX_NEW;

                m_arrURL.add(new PathItem(path+filename, m_TakePath, true));
                setImagetArray(m_arrURL.size()-1);

            }
            else if (requestCode == REQ_CODE_SELECT && intent!=null){
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column. If there is no row or no column, the pick is dropped. The cursor is
                // closed in finally even if reading fails.
                Uri uri = intent.getData();
                String [] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = m_activity.getContentResolver().query(uri, proj, null, null, null);
                String filePath = null;
                if(cursor!=null) {
                    try {
                        int column = cursor.getColumnIndex(proj[0]);
                        if(cursor.moveToFirst() && column>=0)
                            filePath = cursor.getString(column);
                    } finally {
                        cursor.close();
                    }
                }
                if(filePath==null)
                    return;


                String path = "/diarypic/";
                String filename = getImageName(false)+JPEG_FILE_SUFFIX_NEW;

                // Gallery entries are built with flag false, while camera entries use true.
                m_arrURL.add(new PathItem(path+filename, filePath, false));

                setImagetArray(m_arrURL.size()-1);
            }
        }
    }

    /**
     * True when at least one activity resolves the action under MATCH_DEFAULT_ONLY.
     */
    public boolean isIntentAvailable(Context c, String action){
        final PackageManager pm = c.getPackageManager();
        final Intent mi = new Intent(action);
        List<ResolveInfo> arrchkList = pm.queryIntentActivities(mi, PackageManager.MATCH_DEFAULT_ONLY);
        if(arrchkList.size() <=0)
            return false;
        else
            return true;
    }

    /**
     * Makes sure the folder exists, then creates a temp file in it. createTempFile adds its own
     * unique part between the prefix and the suffix, so names made in the same second do not
     * clash.
     */
    private File createImageTempFile() throws IOException{

        checkFolder();
        String filename = getImageName(true);
        File image = File.createTempFile(filename, JPEG_FILE_SUFFIX, new File(TIHeader.DEF_PATH + "/diarypic/"));
        m_TakePath = image.getAbsolutePath();
        return image;
    }

    /**
     * The camera starts only if some activity handles ACTION_IMAGE_CAPTURE, and it writes to the
     * temp file through EXTRA_OUTPUT. If the temp file cannot be created, nothing is launched. The
     * gallery pick launches ACTION_PICK on external images without that check.
     */
    private void startActivity(boolean isTake)
    {
        Intent intent;
        if(isTake) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if(isIntentAvailable(getContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
                try {
                    File image = createImageTempFile();
                    m_TakePath = image.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                    m_activity.startActivityForResult(intent, REQ_CODE_TAKE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            m_activity.startActivityForResult(intent, REQ_CODE_SELECT);
        }
    }

    /**
     * Both add buttons refuse once the list holds MAX_PIC_SIZE entries and show the limit message
     * instead.
     */
    @Override
    public void onClick(View v) {
        if(v.equals(m_btnSelect))
        {
            if(m_arrURL.size() >= PicturePopup.MAX_PIC_SIZE)
            {
                showChangePopup(false);
                return;
            }
            startActivity(false);
        }
        else if(v.equals(m_btnTake))
        {
            if(m_arrURL.size() >= PicturePopup.MAX_PIC_SIZE)
            {
                showChangePopup(true);
                return;
            }
            startActivity(true);
        }
        else if(v.equals(m_btnInfo))
        {
            showInfoPopup();
        }
    }

    /**
     * One pager page: the picture with a centred label on top, which setErrorLabel fills when
     * decoding fails.
     */
    class PicLayout extends BRFrame{
        ImageView img = new ImageView(getContext());
        BRLabel empty;
        public PicLayout(Context context) {
            super(context);

            empty = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, TIHeader.CTextDLGray);
            empty.setTypeLabelLen(0);


            addView(img, FILL_PARENT, FILL_PARENT);
            addView(empty, FILL_PARENT, FILL_PARENT);

        }
    }
    /**
     * The pager has settled on page cur, so it becomes current and its picture is decoded if
     * needed.
     */
    @Override
    public void onChangedPage(int cur, View view, int from_type) {
        setImagetArray(cur);
        setBlock();
    }

    @Override
    public void onPreChangePage(int cur, View view, int from_type) {
        // 다음 페이지 넘어가기 전.

    }

    @Override
    public void onTouchPager(View v, MotionEvent event) {
        // pager 뷰 터치 이벤트.
    }

    /**
     * With pictures, save sends the listener a new ArrayList holding the same PathItem objects,
     * with isChanged true. With none, if the popup opened with an original picture whose path is
     * not "BLACK_NULL", it asks for confirmation and sends an empty list on button 0; otherwise it
     * only shows a message.
     */
    @Override
    public void onBtnClick(View v) {
        if(v.equals(m_btnSave))
        {
            if(m_arrURL!=null && m_arrURL.size()>0)
            {
                ArrayList<PathItem> arr = new ArrayList<PathItem>();
                for(int i=0; i<m_arrURL.size(); i++)
                {
                    arr.add(m_arrURL.get(i));
                }
                m_listener.onClosePicturePopup(m_nRDataindex, arr, true, m_isNew);
            }
            else if(  m_originImg != null && m_originImg.length() > 0 && !"BLACK_NULL".equals( m_originImg ) ){

                BRPopup popup = new BRPopup(getContext(), 3, TIStr.get( 555 ), new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup popup, int buttonState) {
                        if ( buttonState == 0 ) {
                            m_listener.onClosePicturePopup(m_nRDataindex, new ArrayList<PathItem>(), true, m_isNew);
                        }
                        return true;
                    }
                });
                popup.show();
            }
            else
            {
                BRPopup popup = new BRPopup(getContext(), TIStr.get( 554 ));
                popup.show();
            }
        }
        else if(v.equals(m_btnCancel))
        {
            close();
        }
        else if(v.equals(m_btnExpand)){

            // The zoom overlay opens only when the current page has a decoded bitmap, so a page
            // showing the error label cannot be expanded.
            if(m_arrURL.size()>0 && m_curIndex<m_arrURL.size())
            {
                if(m_arrURL.get(m_curIndex).bitmap!=null){
                    m_layoutZoom.setVisibility(View.VISIBLE);
                    m_vZoomImageView.setImageBitmap(m_arrURL.get(m_curIndex).bitmap);
                }
            }
        }
        else if(v.equals(m_btnRemove))
        {
            // The bound check keeps removeImage from receiving an index past the end of the list.
            if(m_arrURL.size()>0 && m_curIndex<m_arrURL.size())
            {
                removeImage(m_curIndex);
            }
        }
    }

}
