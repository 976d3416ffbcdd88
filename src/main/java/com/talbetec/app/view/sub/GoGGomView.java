/*
 * A popup panel that shows a grid of 14 app shortcut icons in four rows (4, 4, 4 and 2). The icons
 * are built lazily on the first show() and kept for later shows. Each icon's view id is its index
 * in m_arrIcon. onClick maps that id to a display name and a package: it launches the package if
 * it is installed, otherwise it opens a popup offering its store page. The order of branches in
 * createControl and onClick must therefore stay in step. Closing only hides the panel.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.jaldalor.ggtimetalbe.R;

public class GoGGomView extends CommonTopLayout
							implements BRImgBtn.OnBtnClickListener, View.OnClickListener{

	/**
	 * Icons indexed 0–13. The index is also each icon's view id, which onClick uses to choose its
	 * target.
	 */
	private IconView[]				m_arrIcon;

	public GoGGomView(Context context) {
		// Only the panel size is fixed here. The icon grid is not built until show() finds the
		// body empty.
		super(context,TISize.GGOMPopupWidth,TISize.GGOMPopupHeight);
	}

	private void createControl()
	{
		// ARGB value with alpha 0x66, so the panel is a translucent black over whatever lies
		// beneath.
		final int STYLE_TITLE_BG = 0x66000000;

		setBackgroundColor(STYLE_TITLE_BG);

		setTitle(TIStr.ID_TITLE_GGOM);

		m_layoutBody.setOrientation(LinearLayout.VERTICAL);
		m_layoutBody.setPadding(0, TISize.padding10, 0, 0);

		BRLinear layoutH1 = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		BRLinear layoutH2 = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		BRLinear layoutH3 = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		BRLinear layoutH4 = new BRLinear(getContext(),BRLinear.HORIZONTAL);

		// Each row is as tall as an icon plus padding15, so the four rows stack at a fixed pitch.
		m_layoutBody.addView(layoutH1, ViewGroup.LayoutParams.MATCH_PARENT, TISize.GGOMIconSizeH+TISize.padding15);
		m_layoutBody.addView(layoutH2, ViewGroup.LayoutParams.MATCH_PARENT, TISize.GGOMIconSizeH+TISize.padding15);
		m_layoutBody.addView(layoutH3, ViewGroup.LayoutParams.MATCH_PARENT, TISize.GGOMIconSizeH+TISize.padding15);
		m_layoutBody.addView(layoutH4, ViewGroup.LayoutParams.MATCH_PARENT, TISize.GGOMIconSizeH+TISize.padding15);

		// The length 14 fixes both the grid size and the ids 0–13 that onClick recognises.
		m_arrIcon = new IconView[14];

		int marginSize = TISize.GGOMIconGapW;

		for(int i=0; i<m_arrIcon.length; i++)
		{
			m_arrIcon[i] = new IconView(getContext());
			m_arrIcon[i].setOnClickListener(this);
			// onClick reads this id back. Reordering the icons without reordering onClick's
			// branches would launch the wrong package.
			m_arrIcon[i].setId(i);

			// four icons per row
			BRLinear layDest = null;
			// The thresholds split indexes into rows of four. For example, i=5 fails >11 and >7
			// but passes >3, so it goes to layoutH2. i=12 and 13 land in layoutH4, which leaves
			// the last row with two icons.
			if(i>11)
				layDest = layoutH4;
			else
				if(i>7)
					layDest = layoutH3;
				else
					if(i>3)
						layDest = layoutH2;
					else
						layDest = layoutH1;
			// Every icon gets the same GGOMIconSize box, with GGOMIconGapW passed as the spacing
			// between icons.
			layDest.addView(m_arrIcon[i], new LinearParam(TISize.GGOMIconSizeW, TISize.GGOMIconSizeH, 0,
						marginSize, marginSize, 0, 0));

			// Each index gets its own drawable and label. These must describe the same app that
			// onClick assigns to that id.
			if(i==0)
			{
				m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs);
				m_arrIcon[i].label.setText(TIStr.ID_APP_CS);
			}
			else
				if(i==1)
				{
					m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_pm);
					m_arrIcon[i].label.setText(TIStr.ID_APP_PM);
				}
				else
					if(i==2)
					{
						m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ch);
						m_arrIcon[i].label.setText(TIStr.ID_APP_CH);
					}
					else
						if(i==3)
						{
							m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sr);
							m_arrIcon[i].label.setText(TIStr.ID_APP_SR);
						}
						else
							if(i==4)
							{
								m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cd);
								m_arrIcon[i].label.setText(TIStr.ID_APP_CD);
							}
							else
								if(i==5)
								{
									m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cp);
									m_arrIcon[i].label.setText(TIStr.ID_APP_CP);
								}
								else
									if(i==6)
									{
										m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_rm);
										m_arrIcon[i].label.setText(TIStr.ID_APP_RM);
									}
									else
										if(i==7)
										{
											m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_sc);
											m_arrIcon[i].label.setText(TIStr.ID_APP_SC);
										}
										else
											if(i==8)
											{
												m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_cs2);
												m_arrIcon[i].label.setText(TIStr.ID_APP_CS2);
											}
											else
												if(i==9)
												{
													m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_ct);
													m_arrIcon[i].label.setText(TIStr.ID_APP_CT);
												}
												else
													if(i==10)
													{
														m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_at);
														m_arrIcon[i].label.setText(TIStr.ID_APP_AT);
													}
													else
														if(i==11)
														{
															m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_np);
															m_arrIcon[i].label.setText(TIStr.ID_APP_NP);
														}
														else
															if(i==12)
															{
																m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_tn);
																m_arrIcon[i].label.setText(TIStr.ID_APP_TN);
															}
															else
																if(i==13)
																{
																	m_arrIcon[i].icon.setBackgroundResource(R.drawable.icon_dt);
																	m_arrIcon[i].label.setText(TIStr.ID_APP_DT);
																}
		}
	}

	public void show()
	{
		// An empty body means the controls have not been created yet. Later calls skip creation
		// and just make the view visible.
		if(m_layoutBody.getChildCount()==0)
			createControl();

		setVisibility(VISIBLE);
	}

	public void close()
	{
		// GONE hides the panel without destroying its children, so the next show() reuses them.
		setVisibility(GONE);
	}

	public void preesBackKey()
	{
		close();
	}

	@Override
	public void onBtnClick(View v) {
		// Only the inherited back button is handled here. Icon taps arrive through onClick
		// instead.
		if(v.equals(m_btnBack))
			preesBackKey();
	}

	@Override
	public void onClick(View v) {
		// The id equals the icon's index, set by setId in createControl.
		int id = v.getId();

		// Both strings stay empty when the id matches none of 0–13.
		String appName = "";
		String pkg		= "";

		// Each branch pairs a TIStr display name, used as the popup text, with the package to open
		// or look up in the store.
		if(id==0)
		{
			appName = TIStr.get(571);
			pkg = "com.jaldalor.cplan";
		}
		else
			if(id==1)
			{
				appName = TIStr.get(572);
				pkg = "com.jaldalor.pocketm";
			}
			else
				if(id==2)
				{
					appName = TIStr.get(566);
					pkg = "com.jaldalor.chouse";
				}
				else
					if(id==3)
					{
						appName = TIStr.get(567);
						pkg = "com.jaldalor.receivercard";
					}
					else
						if(id==4)
						{
							appName = TIStr.get(577);
							pkg = "com.jaldalor.ggdiary";
						}
						else
							if(id==5)
							{
								appName = TIStr.get(573);
								pkg = "com.jaldalor.cpicmng";
							}
							else
								if(id==6)
								{
									appName = TIStr.get(569);
									pkg = "com.jaldalor.receipt";
								}
								else
									if(id==7)
									{
										appName = TIStr.get(570);
										pkg = "com.jaldalor.scalcu";
									}
									else
										if(id==8)
										{
											appName = TIStr.get(574);
											pkg = "com.jaldalor.cstandard";
										}
										else
											if(id==9)
											{
												appName = TIStr.get(575);
												pkg = "com.jaldalor.ggtodo";
											}
											else
												if(id==10)
												{
													appName = TIStr.get(576);
													pkg = "com.jaldalor.cdiary";
												}
												else
													if(id==11)
													{
														appName = TIStr.get(579);
														pkg = "com.jaldalor.ggnotepad";
													}
													else
														if(id==12)
														{
															appName = TIStr.get(578);
															pkg = "com.jaldalor.thanksnote";
														}
														else
															if(id==13)
															{
																appName = TIStr.get(581);
																pkg = "com.jaldalor.ggdiet";
															}

		// launch the app if installed, otherwise offer its store page
		boolean isInstaled = BRUtil.isAppInstalled(pkg);

		if(isInstaled == true)
		{
			// Starts the installed app's launch intent from the main activity, adding the
			// CLEAR_TASK and SINGLE_TOP flags.
			Intent i = App.getMainActivity().getPackageManager().getLaunchIntentForPackage(pkg);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			App.getMainActivity().startActivity(i);
		}
		else
		{
			// Final copy so the anonymous listener below can capture the package name.
			final String pkgName = pkg;

			BRPopup popup = new BRPopup(getContext(), 3);
			popup.show(appName);
			popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn(BRPopup popupView, int index) {
					// Only button index 0 opens the store page. Any other index just returns true.
					if(index == 0)
						BRUtil.goMarket(true, pkgName,getContext());

					return true;
				}
			});
			popup.show();
		}
	}

	/**
	 * A vertical stack of a square image view and a label beneath it. The fields are
	 * package-visible so createControl can set the drawable and text directly.
	 */
	class IconView extends BRLinear
	{
		View 		icon;
		BRLabel		label;

		public IconView(Context context) {
			super(context);

			final int marginTop = TISize.padding10;
			// Opaque ARGB colour used for every icon label.
			final int STYLE_TEXT_COLOR = 0xfffc7eb7;

			setOrientation(VERTICAL);

			icon = new View(getContext());
			label = CreateUtil.createLabel(getContext(), 17, 14, STYLE_TEXT_COLOR);

			// The icon is a GGOMImgSize square with padding10 spacing above and below. The label
			// is laid out under it.
			addView(icon, new LinearParam(TISize.GGOMImgSize, TISize.GGOMImgSize, 0, 1, 0, marginTop, 0, marginTop));
			addView(label, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 0, 0, 0, 0, 0));
		}
	}
}
