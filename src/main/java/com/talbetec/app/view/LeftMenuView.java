/*
 * Builds a slide-in side menu over a translucent backdrop: a white scrolling panel on the left
 * holds a profile header, one row per group, an add-group row and a fixed menu row. Every tappable
 * child reports to onClick. onClick turns the tap into an id for the LeftMenuListener given at
 * construction, or calls clickBackMenu when the backdrop itself is tapped. Callers keep the group
 * rows in step through addTableName, removeTableName and refreshTableName, which share m_arrTable
 * with the layout. show re-reads the stored profile each time before sliding the panel in, and
 * hide slides the panel out before making the view GONE.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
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
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.ProfileData;
import com.talbetec.app.view.sub.CellImageView;
import com.jaldalor.ggtimetalbe.R;

import java.util.ArrayList;

public class LeftMenuView extends BRFrame implements View.OnClickListener
{
	/**
	 * Added to a group's table id to form the id of that row's dot-menu button; onClick treats any
	 * id above this value as such a button, so a group with table id 5 reports 700005 and the
	 * listener can subtract this constant to get 5 back.
	 */
	public static final int ID_LABEL_MENU = 700000;

	/**
	 * Ids passed to selectLeftMenu; ID_MENU_ADDGROUP and ID_MENU_GGOM are also set as view ids on
	 * the fixed rows' labels, so those rows reach the listener through onClick's last branch.
	 */
	public static final int ID_MENU_SEARCH	= 0;
	public static final int ID_MENU_SETTING = 2;
	public static final int ID_MENU_ADDGROUP = 3;
	public static final int ID_MENU_ADD_TYPE = 4;
	public static final int ID_MENU_MODIGROUP = 5;
	public static final int ID_MENU_GGOM	= 7;
	public static final int ID_MENU_WIDGET	= 8;
	
	/**
	 * Sent by onClick for the profile menu button (ID_MENU_PROFILE) and for the registration
	 * prompt shown while no profile exists (ID_MENU_REGIST_PROFILE).
	 */
	public static final int ID_MENU_PROFILE = 20;
	public static final int ID_MENU_CHANGED_PROFILE = 21;
	public static final int ID_MENU_REGIST_PROFILE = 22;
	

	public interface LeftMenuListener
	{
		void selectLeftMenu(int id);
		void clickBackMenu();
	}
	private LeftMenuListener m_listener = null;
	
	/**
	 * One group row: a label whose view id is the group's table id, so refreshTableName and
	 * removeTableName can find it, and a square dot-menu button whose id is that table id plus
	 * ID_LABEL_MENU.
	 */
	class MenuLabel extends BRLinear
	{
		BRLabel label;
		BRButton menu;
		public MenuLabel(GroupData data)
		{
			super(LeftMenuView.this.getContext());
			label = CreateUtil.createLabel(getContext(), data.title, 19, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT));
			label.setId(data.tableID);
			label.setOnClickListener(LeftMenuView.this);

			// menu button ids are offset by ID_LABEL_MENU from the group's table id
			menu = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_DOT_MENU), LeftMenuView.this);
			menu.setId(data.tableID + ID_LABEL_MENU);
			
			// The label takes all width left over by weight 1, while the button keeps a fixed
			// square size with a right margin.
			addView(label, new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			addView(menu, new LinearParam(TISize.LeftProfileMenu, TISize.LeftProfileMenu, 0, 0, TISize.padding5, 0));
		}
		
	}
	
	private ScrollView m_vScroll;
	private BRLinear m_layoutList;
	private BRFrame m_layoutProfile;
	private BRLinear m_vAddGroup;
	private BRLabel m_labelInputProfile; // shown while no profile is registered
	private BRButton m_btnProMenu;
	private BRButton m_btnSetting;
	private BRLabel m_labelName;
	private CellImageView m_vProPic;
	/**
	 * Group rows in the order they were added; the layout shows them in reverse, since each new
	 * row is inserted at index 1.
	 */
	private ArrayList<MenuLabel> m_arrTable;

	public LeftMenuView(Context context, LeftMenuListener listener)
	{
		super(context);
		m_listener = listener;
		createCotrol();
	}

	/**
	 * Builds the view tree once; the profile header takes the first slot of m_layoutList, which
	 * addTableName relies on when it inserts group rows at index 1.
	 */
	private void createCotrol()
	{
		// Translucent black backdrop; with the click listener below, a tap outside the panel
		// reaches onClick as this view and is reported through clickBackMenu.
		setBackgroundColor(0x66000000);
		
		setOnClickListener(this);

		m_layoutProfile = new BRFrame(getContext());
		m_layoutProfile.setBackground(DrawUtil.getRectBorder(TITheme.getColor(TITheme.ColorID.ID_COLOR_TOP_BG), TIHeader.ColorLeft, 1, 8));
		{
			m_btnProMenu = CreateUtil.createButton(getContext(), R.drawable.menu_profile, this);
			m_btnSetting = CreateUtil.createButton(getContext(), R.drawable.menu_set, this);
			m_vProPic = new CellImageView(getContext());
			m_vProPic.setViewSize(TISize.LeftProfilePic, TISize.LeftProfilePic);
			
			
			m_labelInputProfile = CreateUtil.createLabel(getContext(), TIStr.ID_INPUT_PROFILE, 19, 16, -9872897);
			m_labelInputProfile.setPaintFlags(m_labelInputProfile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			m_labelInputProfile.setOnClickListener(this);

			m_labelName = CreateUtil.createLabel(getContext(), "", 19, 16, TITheme.getColor(TITheme.ColorID.ID_COLOR_TITLE));
			m_labelName.setBold();
			
			FrameParam param1 = new FrameParam(TISize.LeftProfileMenu, TISize.LeftProfileMenu);
			FrameParam param2 = new FrameParam(TISize.LeftProfileMenu, TISize.LeftProfileMenu);
			FrameParam param_pic = new FrameParam(TISize.LeftProfilePic, TISize.LeftProfilePic);
			FrameParam param_label = new FrameParam(ViewGroup.LayoutParams.WRAP_CONTENT, TISize.LeftProfileNameH);
			FrameParam param_label2 = new FrameParam(TISize.LeftProfileNameW, TISize.LeftProfileNameH);
			
			// The profile menu button sits to the left of the settings button: its right margin is
			// one button width plus padding20, while the settings button is only padding10 from
			// the edge.
			param1.gravity  = Gravity.TOP | Gravity.RIGHT;
			param1.topMargin = TISize.padding15;
			param1.rightMargin = TISize.padding20 + TISize.LeftProfileMenu;
			
			param2.gravity = Gravity.TOP | Gravity.RIGHT;
			param2.topMargin = TISize.padding15;
			param2.rightMargin = TISize.padding10;

			param_pic.topMargin = TISize.padding40;
			param_pic.leftMargin = TISize.padding30;
			param_label.gravity = Gravity.BOTTOM | Gravity.LEFT;
			// Both labels start padding35 plus the picture width from the left, so padding35 minus
			// padding30 beyond the picture's right edge; they share one spot and refreshProfile
			// shows just one of them.
			param_label.leftMargin = TISize.padding35 + TISize.LeftProfilePic;
			param_label.bottomMargin = TISize.padding20;
			
			param_label2.gravity = Gravity.BOTTOM | Gravity.LEFT;
			param_label2.leftMargin = TISize.padding35 + TISize.LeftProfilePic;
			param_label2.bottomMargin = TISize.padding20;
			
			m_layoutProfile.addView(m_btnProMenu, param1);
			m_layoutProfile.addView(m_btnSetting, param2);

			m_layoutProfile.addView(m_vProPic, param_pic);
			m_layoutProfile.addView(m_labelInputProfile, param_label);
			m_layoutProfile.addView(m_labelName, param_label2);
			m_labelName.setVisibility(View.INVISIBLE);
			m_vProPic.setBackgroundColor(Color.LTGRAY);
		}
		
		
		
		// The panel is LeftMenuWidth wide at the left edge; show and hide animate only this scroll
		// view, so the backdrop appears and vanishes without sliding.
		FrameParam param_layout = new FrameParam(0, 0, TISize.LeftMenuWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		m_vScroll = new ScrollView(getContext());
		m_vScroll.setBackgroundColor(Color.WHITE);
		addView(m_vScroll, param_layout);
		
		m_layoutList = new BRLinear(getContext(), 1);
		m_vScroll.addView(m_layoutList);
		
		// The two fixed rows, paired by index with their texts; each label gets its id so onClick
		// can forward it.
		int[] arrId = {ID_MENU_ADDGROUP, ID_MENU_GGOM};
		String[] arrText = {TIStr.ID_ADD_GROUP, TIStr.ID_TITLE_GGOM};
		
		int leftH = TISize.CommonCellHeight;
		
		m_layoutList.addView(m_layoutProfile, ViewGroup.LayoutParams.MATCH_PARENT, TISize.LeftProfileH);
		
		for(int i = 0; i < arrText.length; i++)
		{
			Drawable draw = DrawUtil.getRectBorder(0, TIHeader.ColorLeft, 1, 8);
			
			BRLinear layout = new BRLinear(getContext());
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setBackground(draw);
			m_layoutList.addView(layout, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, leftH));
			
			int img_margin = TISize.padding12;
			LinearParam param_img = new LinearParam(TISize.LeftImgWidth, TISize.LeftImgWidth, img_margin, 0, img_margin, 0);
			param_img.gravity = Gravity.CENTER;
			
			LinearParam param_label = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			
			View view = new View(getContext());;
			BRLabel label = CreateUtil.createLabel(getContext(), arrText[i], 19, 15, TIHeader.ColorLeft);
			label.setOnClickListener(this);
			label.setId(arrId[i]);
			
			layout.addView(view, param_img);
			layout.addView(label, param_label);
	
			// Row 0 becomes the add-group entry: no icon, no border, centered underlined text. It
			// is kept in m_vAddGroup so addTableName and removeTableName can move it to the end of
			// the list.
			if(i == 0)
			{
				view.setVisibility(View.GONE);
				layout.setBackgroundColor(Color.TRANSPARENT);
				label.setGravity(Gravity.CENTER);
				SpannableString spannableString = new SpannableString(TIStr.ID_ADD_GROUP);
				spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);				
				label.setText(spannableString);
				m_vAddGroup = layout;
			}
			else if(i == 1)
			{
				view.setBackgroundResource(R.drawable.app_gogo_m);
			}
		}
		// Empty at first; filled only through addTableName.
		m_arrTable = new ArrayList<MenuLabel>();
	}

	/**
	 * The profile is reloaded on every show so changes made elsewhere appear; the panel then
	 * slides in from one panel width off screen over 180 ms.
	 */
	public void show()
	{
		setVisibility(View.VISIBLE);
		refreshProfile();
	
		TranslateAnimation anim = new TranslateAnimation(-TISize.LeftMenuWidth, 0, 0, 0);
		anim.setDuration(180);
		m_vScroll.startAnimation(anim);
	}
	
	/**
	 * Matches each group to a row by label id and updates its text; groups with no row are
	 * skipped, and the inner loop stops at the first match.
	 */
	public void refreshTableName(ArrayList<GroupData> arrGroup)
	{
		for(int s = 0; s < arrGroup.size(); s++)
		{
			for(int d = 0; d < m_arrTable.size(); d++)
			{
				if(m_arrTable.get(d).label.getId() == arrGroup.get(s).tableID)
				{
					m_arrTable.get(d).label.setText(arrGroup.get(s).title);
					break;
				}
			}
		}
	}
	
	/**
	 * Inserts the new row at index 1, directly under the profile header, so the newest group shows
	 * first. The add-group row is taken out first and appended after the rows again only while
	 * fewer than 10 groups exist: adding the 10th leaves it out, and removeTableName brings it
	 * back.
	 */
	public void addTableName(GroupData data)
	{
		m_vAddGroup.removeFromSuperView();
		
		MenuLabel mlabel = new MenuLabel(data);
		mlabel.setBackground(DrawUtil.getRectBorder(0, TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), 1, 8));
		mlabel.menu.setOnClickListener(this);
		 
		m_arrTable.add(mlabel);
		
		m_layoutList.addView(mlabel, 1, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.RegistCtrlHeight));
		if(m_arrTable.size() < 10)
		{
			m_layoutList.addView(m_vAddGroup, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.RegistCtrlHeight));
		}
		
	}
	
	/**
	 * Drops only the first row whose label id matches data.tableID, from the list and from
	 * m_arrTable, and shows the add-group row again if it was hidden; returns without change if
	 * none matches.
	 */
	public void removeTableName(GroupData data)
	{
		for(int i = 0; i < m_arrTable.size(); i++)
		{
			if(m_arrTable.get(i).label.getId() == data.tableID)
			{
				m_layoutList.removeView(m_arrTable.remove(i));
				// Within this class the add-group row only loses its parent when addTableName
				// leaves it out at the 10-group limit, so it is appended back here once.
				if(m_vAddGroup.getParent() == null)
					m_layoutList.addView(m_vAddGroup, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, TISize.RegistCtrlHeight));
				return;
			}
		}
	}
	
	/**
	 * Switches the header between two states. With no stored profile it shows the registration
	 * prompt and a placeholder picture, and hides the name and the profile menu button. Otherwise
	 * it shows the name and the picture loaded from the profile's url, falling back to the
	 * placeholder when the url is empty or loading returns null.
	 */
	public void refreshProfile()
	{
		ProfileData profileData = TIDataCtrl.getInstance().getProfile();
		if(profileData == null)
		{
			m_labelInputProfile.setVisibility(View.VISIBLE);
			m_labelName.setVisibility(View.INVISIBLE);
			m_btnProMenu.setVisibility(View.INVISIBLE);
			m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
		}
		else
		{
			m_labelInputProfile.setVisibility(View.INVISIBLE);
			m_labelName.setVisibility(View.VISIBLE);
			m_btnProMenu.setVisibility(View.VISIBLE);
			m_labelName.setText(TIHeader.checkText(profileData.name));
			if(TIHeader.isEmpty(profileData.url))
				m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
			else
			{
				Bitmap bitmap = PicCtrl.loadImage(profileData.url, 1, getContext());
				if(bitmap != null)
				{
					m_vProPic.setImageBitmap(bitmap);
				}
				else
				{
					m_vProPic.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.profile_empty));
				}
			}
		}
		
	}
	public boolean isShow()
	{
		return (getVisibility() == View.VISIBLE);
	}
	public void hide()
	{
		// Slides the panel 1.2 panel widths left over 180 ms so it ends fully off screen; a
		// delayed task of the same length then sets GONE once the animation ends, so isShow stays
		// true until then.
		TranslateAnimation anim = new TranslateAnimation(0, -(float)(TISize.LeftMenuWidth * 1.2), 0, 0);
		anim.setDuration(180);
		m_vScroll.startAnimation(anim);
		
		postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				setVisibility(View.GONE);
			}
		}, 180);
	}

	/**
	 * The order of checks matters: the dot-menu id range is tested first, then the backdrop and
	 * the profile controls by identity. Any other view, such as a group label or a fixed row
	 * label, reports its own id, so a group label sends its bare table id.
	 */
	public void onClick(View view)
	{
		int viewID = view.getId();
		if(viewID > ID_LABEL_MENU)
		{
			m_listener.selectLeftMenu(viewID);
		}
		else if(view.equals(this))
		{
			m_listener.clickBackMenu();		
		}
		else if(view.equals(m_labelInputProfile))
		{
			m_listener.selectLeftMenu(ID_MENU_REGIST_PROFILE);
		}
		else if(view.equals(m_btnProMenu))
		{
			m_listener.selectLeftMenu(ID_MENU_PROFILE);
		}
		else if(view.equals(m_btnSetting))
		{
			m_listener.selectLeftMenu(ID_MENU_SETTING);
		}
		else
		{
			m_listener.selectLeftMenu(view.getId());
		}
	}
}
