/*
 * Shows the registration entries of one subject of a group as a date-grouped list, with a subject
 * picker and buttons to register, modify or delete. show() collects the distinct subject names of
 * a GroupData and picks one. setSubject() resolves that name to a TableSub, sets the title and
 * calls refresh(). refresh() loads the subject's RegistData, sorts it, inserts date header rows
 * and a trailing blank row, and BRListView then renders the rows through getView(). User actions
 * are not carried out here but reported to OnSubjectListener. show() must set m_curGroupData
 * before setSubject, getTitle or refresh run.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIHeader;
import com.talbetec.app.common.TISize;
import com.talbetec.app.common.TIStr;
import com.talbetec.app.common.TITheme;
import com.talbetec.app.format.GroupData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CommonTopLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Builds its controls into CommonTopLayout's m_layoutTop, m_layoutBase, m_layoutBody and
 * m_labelTitle, and serves as listener for its own buttons, list rows and subject picker.
 */
public class SubjectView extends CommonTopLayout implements View.OnClickListener , BRImgBtn.OnBtnClickListener , BRListView.onListGetViewListener , CatePicker.OnCatePickerListener {

	/**
	 * Action IDs passed as nID to onSelectedForSubject. The three subject IDs carry the current
	 * TableSub as data; ID_MEMO_SELECT and ID_CHECK_CHANGE carry the tapped RegistData.
	 */
	public final static int ID_SUB_MODIFY = 44330;
	public final static int ID_SUB_DELETE = 44331;
	public final static int ID_SUB_REGIST  = 44332;
	public final static int ID_MEMO_SELECT  = 44333;
	public final static int ID_CHECK_CHANGE  = 44334;

	private BRFrame m_layoutCover ;

	private BRButton 	m_btnModify ;
	private BRButton 	m_btnDelete ;
	private BRImgBtn  	m_btnRegist ;
	private CatePicker 	m_popupName ;

	private BRListView m_listView ;
	private BRLabel	   m_labelEmpty ;

	/**
	 * Distinct non-empty subject names of the current group, sorted by TitleCompare; rebuilt on
	 * every show().
	 */
	private ArrayList<String>	m_arrTitle = new ArrayList< String >() ;
	private GroupData 			m_curGroupData ;
	/**
	 * Null until a name matches in setSubject, and reset to null when a lookup fails.
	 */
	private TableSub 			m_curSubData ;
	private OnSubjectListener	m_listener ;

	/**
	 * Display rows, not source rows: refresh inserts date headers and a trailing blank entry, so
	 * indexes here do not match the stored registrations.
	 */
	private ArrayList<RegistData> m_arrData ;

	public interface OnSubjectListener {
		void onSelectedForSubject( int nID , GroupData curData , Object data ) ;
	}

	public SubjectView( Context context , OnSubjectListener listener ) {
		super( context, TISize.SubjectWidth , TISize.SubjectHeight);

		m_listener = listener ;
		createControl() ;
	}

	private void createControl(){
		View viewTop    = new View(getContext()) ;
		View viewBottom = new View(getContext()) ;
		// Inserting at index 3 needs at least two children after the first insert, otherwise
		// ViewGroup.addView throws.
		m_layoutTop.addView(viewTop , 1 , new LinearParam(0 , -1 , 1));
		m_layoutTop.addView(viewBottom , 3 , new LinearParam(0 , -1 , 1));

		m_layoutCover = new BRFrame( getContext() ) ;
		m_labelTitle.setLayoutParams( new LinearParam( LayoutParams.WRAP_CONTENT , LayoutParams.FILL_PARENT , 0 , 0 , 0 , TISize.padding30 , 0)) ;
		m_labelTitle.setBackgroundResource(TITheme.getImg(TITheme.ImageID.ID_COMBO_MENU));
		m_labelTitle.setOnClickListener(this) ;

		// m_layoutBase is moved into m_layoutCover, a frame, so the delete, modify and register
		// buttons added next can sit over it.
		m_layoutBase.removeFromSuperView() ;

		addView( m_layoutCover , new FrameParam( 0 , 0 , 0 , 0 , TISize.SubjectWidth, TISize.SubjectHeight , Gravity.CENTER ) ) ;
		m_layoutCover.addView( m_layoutBase , LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT ) ;

		m_btnDelete = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_DELETE), this ) ;
		m_btnModify = CreateUtil.createButton(getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_MODIFY), this ) ;
		m_btnRegist = new BRImgBtn( getContext(), TITheme.getImg(TITheme.ImageID.ID_IMG_CIRCLE_T ) , TITheme.getImg( TITheme.ImageID.ID_BTN_PLUS) , this ) ;
		m_btnRegist.setAlpha(0.9f);
		m_layoutCover.addView( m_btnDelete , new FrameParam( 0 , TISize.padding20 , 0 , TISize.padding15 , TISize.LeftProfileMenu , TISize.LeftProfileMenu , Gravity.RIGHT ) ) ;
		m_layoutCover.addView( m_btnModify , new FrameParam( 0 , TISize.padding20 , 0 , TISize.padding30 + TISize.LeftProfileMenu, TISize.LeftProfileMenu , TISize.LeftProfileMenu , Gravity.RIGHT ) ) ;
		m_layoutCover.addView( m_btnRegist , new FrameParam( 0 , 0 , TISize.padding20 , TISize.padding20 , TISize.SubjectPlusSize , TISize.SubjectPlusSize , Gravity.BOTTOM | Gravity.RIGHT ) ) ;

		m_labelEmpty = CreateUtil.createLabel(getContext(), TIStr.get(552), Gravity.CENTER|Gravity.TOP , 18 ,  TITheme.getColor( TITheme.ColorID.ID_COLOR_TEXT ) ) ;
		m_labelEmpty.setTypeLabelLen( 0 ) ;
		m_labelEmpty.setPadding(0 , TISize.padding50 , 0 , 0);

		m_layoutBody.addView( m_labelEmpty , new LinearParam(LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT , 0 , 0 , 0 , 0 )) ;
		m_listView = new BRListView( getContext() , this  ) ;
		m_layoutBody.addView( m_listView , new LinearParam(LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT , 0 , 0 , 0 , 0 )) ;
		m_listView.setPadding(0, TISize.padding10, 0, 0);

		// Added last so it covers the whole view when shown; it starts GONE and opens from the
		// title label.
		m_popupName = new CatePicker(getContext() , this  ) ;
		addView( m_popupName , LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT ) ;
		m_popupName.hideAddBtn() ;
		m_popupName.setVisibility( View.GONE ) ;

	}

	public boolean show( GroupData data ){
		return show( data, -1 , -1 );
	}
	/**
	 * Passing -1 for either index makes the subject come from the title label or the first sorted
	 * name, instead of from arrSub[nTermIndex][nGradeIndex].
	 */
	public boolean show( GroupData data , int nTermIndex , int nGradeIndex ){
		super.show(); 
		m_curGroupData = data ;

		getTitle() ;
		m_popupName.setVisibility( View.GONE ) ;

		// False only when the group has no named subject; every other path returns true, even
		// after a failed lookup has opened the closing error popup.
		if( m_arrTitle.size() <= 0 ){
			return false ;
		}else if( nTermIndex == -1 || nGradeIndex == -1 ){
			// An empty title means no subject was shown before; otherwise the previous title is
			// kept, so reopening stays on the same subject.
			if( m_labelTitle.getText().length() <= 0 ){
				if( !setSubject( m_arrTitle.get(0)) ){
					m_labelTitle.setText("");
					//error
					showErrorPopup(true) ;
				}
			}else if( !setSubject( m_labelTitle.getText().toString() ) ){
				m_labelTitle.setText("");
				//error
				showErrorPopup(true) ;
			}
		}else if(!setSubject( data.arrSub[nTermIndex][nGradeIndex].name )){
			m_labelTitle.setText("");
			//error
			showErrorPopup(true) ;
		}
		return true;
	}

	private void showErrorPopup( final boolean bClose ){
		BRPopup popup ;
		popup = new BRPopup( getContext()  , 2 , TIStr.get(590) , new BRPopup.OnPopupBtnListener(){
			@Override
			public boolean onSelectPopupBtn( BRPopup ppopup, int nID) {
				// Button 0 closes the whole view only when bClose is set; the delete button passes
				// false so the view stays open.
				if( nID == 0 && bClose ){
					hide();
				}
				return true ;
			}
		});
		popup.show();

	}

	private boolean setSubject( String selSub ){
		m_curSubData  = null ;
		// the last match within a row wins; later rows are skipped once a row matched
		boolean bFound = false ;
		for( int i = 0 ; i< m_curGroupData.arrSub.length ; i++ ){
			for( int j = 0 ; j< m_curGroupData.arrSub[i].length ; j++ ){
				if( selSub.equals(m_curGroupData.arrSub[i][j].name) ){
					m_curSubData = m_curGroupData.arrSub[i][j] ;
					bFound = true ;
				}
			}
			if( bFound ){
				break ;
			}
		}
		if( m_curSubData == null ){
			return false ;
		}

		setTitle( selSub );

		refresh() ;

		// An empty result leaves m_arrData at size 0, so there is nothing to scroll.
		if( m_arrData.size() > 0 ){
			m_listView.setVisibility(View.INVISIBLE);
			// The list stays invisible until this runnable runs on a later pass of the message
			// loop. It then appears already positioned on the last index, the blank row refresh
			// appends.
			post(new Runnable(){
				@Override
				public void run() {
					m_listView.setVisibility( View.VISIBLE) ;
					m_listView.setSelection( m_arrData.size() -1 ) ;
				}
			}) ;
		}

		return true ;
	}

	@Override
	public void preesBackKey(){
		if( m_popupName.getVisibility() == View.VISIBLE ){
			m_popupName.setVisibility( View.GONE);
		}else{
			super.preesBackKey();
		}
		
	}

	
	private void getTitle(){
		// Example: names "Math", "Art", "Math" and an empty one give ["Art", "Math"]; empty names
		// are skipped and duplicates found by a linear scan.
		m_arrTitle.clear() ;

		for( int i = 0 ; i< m_curGroupData.arrSub.length ; i++ ){
			for( int j = 0 ; j< m_curGroupData.arrSub[i].length ; j++ ){
				if( !TIHeader.isEmpty( m_curGroupData.arrSub[i][j].name ) ){
					boolean bFind = false ;
					for( int k = 0 ; k < m_arrTitle.size() ; k++ ){
						if( m_arrTitle.get( k ).equals( m_curGroupData.arrSub[i][j].name )){
							bFind = true ;
							break ;
						}
					}
					if( !bFind ){
						m_arrTitle.add(m_curGroupData.arrSub[i][j].name) ;
					}
				}
			}
		}
		if( m_arrTitle.size() > 0 ){
			Collections.sort(m_arrTitle, new TitleCompare() );
		}
	}

	public void refresh(){
		// Requires m_curSubData to be non-null, so public callers must call it only after a
		// successful setSubject.
		m_arrData = TIDataCtrl.getInstance().getSubRegForClass( m_curSubData.name ) ;
		// Returns before setSize, so the list keeps its old count while hidden.
		if( m_arrData.size() <= 0 ){
			m_labelEmpty.setVisibility(View.VISIBLE);
			m_listView.setVisibility(View.GONE);
			return ;
		}
		m_labelEmpty.setVisibility(View.GONE);
		m_listView.setVisibility(View.VISIBLE);

		// RegistData is sorted with a Comparator<DateForm>, so it is a DateForm; DateCompare
		// reverses the order checkSame gives.
		Collections.sort(m_arrData, new DateCompare() );
		DateForm dateToday = new DateForm() ;
		for( int i = 0 ; i < m_arrData.size() ; i++ ){
			// A row draws its bottom line only when it has a title; the date logic below may clear
			// it again.
			if( TIHeader.isEmpty( m_arrData.get(i).title )){
				m_arrData.get(i).isLine = false ;
			}else{
				m_arrData.get(i).isLine = true ;
			}

			// insert a date header row whenever the date changes
			if( m_arrData.get(i).checkSame(dateToday) != 0){
				// With a single entry, that entry draws no bottom line.
				if( m_arrData.size() == 1 ){
					m_arrData.get(i).isLine = false ;
				}else if( i > 1 && m_arrData.size() > 2 ){
					// Example with sorted A(d1), B(d1), C(d2), where d1 differs from the starting
					// DateForm: A gets header H1 giving [H1,A,B,C]; at C (i=3), get(2)=B differs,
					// so B's line is hidden, giving [H1,A,B,H2,C].
					if( m_arrData.get(i-1).checkSame(m_arrData.get(i)) != 0 ){
						m_arrData.get(i-1).isLine = false ;
					}
				}
				dateToday.copy(m_arrData.get(i));
				// The header is built from the row's own date and inserted in front of it; i++
				// skips the shifted row so it is not checked twice.
				m_arrData.add( i , new RegistData(dateToday)) ;
				i++ ;
			}
		}

		// Trailing blank entry, the final index setSubject scrolls to.
		m_arrData.add( new RegistData() ) ;

		m_listView.setSize( m_arrData.size() ) ;
		m_listView.notifyDataSetChanged();

	}
	@Override
	public View getView( BRListView listView , final int nIndex, View convertView, ViewGroup parent) {
		CellSubLayout layout ;
		// Cells are recycled, so every branch below resets the visibility of all three parts and
		// the strike-through flag.
		if( convertView == null ){
			layout = new CellSubLayout() ;
		}else{
			layout = (CellSubLayout)convertView ;
		}
		// An index past m_arrData's end is swallowed and the cell is returned still showing
		// whatever it last held.
		try{
		final RegistData rd = m_arrData.get(nIndex) ;
		layout.line.setVisibility(rd.isLine?View.VISIBLE :View.GONE );
		// Header and blank rows also get this listener, so they report ID_MEMO_SELECT too.
		layout.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				m_listener.onSelectedForSubject( ID_MEMO_SELECT , m_curGroupData , rd ) ;
			}});
		// A row with no positive year shows only the tall bottom block. A titled row shows its
		// content, and an untitled one shows its date as a header.
		if( rd.year <= 0 ){

			layout.layoutDate.setVisibility(View.GONE);
			layout.layoutContent.setVisibility(View.GONE );
			layout.bottom.setVisibility( View.VISIBLE ) ;
		}else if( TIHeader.isEmpty( rd.title )){
			layout.layoutDate.setVisibility(View.VISIBLE);
			layout.layoutContent.setVisibility(View.GONE );
			layout.bottom.setVisibility( View.GONE ) ;
			layout.dateText.setText( rd.toSetingDay() );
		}else{
			layout.layoutDate.setVisibility(View.GONE);
			layout.layoutContent.setVisibility(View.VISIBLE) ;
			layout.bottom.setVisibility( View.GONE ) ;
			layout.content.setText( TIHeader.isEmpty( rd.content ) ? TIStr.ID_NOTEXT : rd.content.trim()) ;
			layout.content.setPaintFlags( layout.content.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG );

			int nType = BRUtil.parseInteger( rd.type ) ;
			// rd.type is parsed to an int and used directly as an index into TIStr.gSubRegType.
			layout.type.setText( TIStr.gSubRegType[nType] );
			
			if( TIHeader.isEmpty( rd.color ) ){
				layout.content.setTextColor(TIHeader.CTextDGray);
			}else{
				// The stored color string is prefixed with "FF" before BRUtil.dec converts it; an
				// empty color uses dark gray.
				layout.content.setTextColor( BRUtil.dec("FF" + rd.color )) ;
			}
			if( "0".equals( rd.todo ) || "1".equals( rd.todo ) ){
				final BRLabel con = layout.content ;
				layout.check.setVisibility( View.VISIBLE );
				layout.check.setCheck( "1".equals( rd.todo )) ;
				layout.check.setOnCheckListener(new BRCheckButton.OnCheckListener(){
					@Override
					public void onCheck( BRCheckButton checkBtn, boolean bCheck) {
						if( bCheck ){
							con.setPaintFlags( con.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG) ;
						}else{
							con.setPaintFlags( con.getPaintFlags()&~Paint.STRIKE_THRU_TEXT_FLAG );
						}
						// Writes the new state back into m_arrData at this cell's index and
						// reports the changed row to the listener.
						m_arrData.get(nIndex).todo = bCheck ? "1" : "0" ;
						m_listener.onSelectedForSubject( ID_CHECK_CHANGE , m_curGroupData , m_arrData.get(nIndex) ) ;
					}
				});
				if( "1".equals( rd.todo  )){
					layout.content.setPaintFlags( layout.content.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG) ;
				}
			}else{
				layout.check.setVisibility( View.GONE );
			}
		}
		}catch( IndexOutOfBoundsException e  ){}
		return layout ;
	}
	
	@Override
	public void onClick(View v) {
		if( v.equals(m_btnDelete) ){
			// With no resolved subject, the error popup opens but the view stays open.
			if( m_curSubData == null ){
				showErrorPopup(false) ;
				return ;
			}
			String strBtn[]  = { TIStr.ID_DELETE , TIStr.ID_MODI_SUBJECT , TIStr.ID_CANCEL } ;
			String strTitle  = String.format( TIStr.get(559), m_curSubData.name ) ;

			new BRPopup( getContext() , 4 , strTitle , new BRPopup.OnPopupBtnListener() {
				@Override
				public boolean onSelectPopupBtn( BRPopup popup, int nID) {
					// Popup ID 0 reports ID_SUB_DELETE and ID 2 reports ID_SUB_MODIFY; other IDs
					// only return true.
					if(nID ==  0 ){
						m_listener.onSelectedForSubject(ID_SUB_DELETE , m_curGroupData , m_curSubData ) ;
					}else if( nID == 2 ){
						m_listener.onSelectedForSubject(ID_SUB_MODIFY , m_curGroupData , m_curSubData ) ;
					}
					return true ;
				}
			}).setTextButton( strBtn ).show() ;

		}else if( v.equals(m_labelTitle) ){
			// The picker gets the names collected by the last getTitle call.
			m_popupName.setComboListData( m_arrTitle );
			m_popupName.setVisibility(View.VISIBLE);
		}else if( v.equals(m_btnModify) ){
			// Sends m_curSubData as-is, which is null if the last lookup failed.
			m_listener.onSelectedForSubject(ID_SUB_MODIFY , m_curGroupData , m_curSubData ) ;
		}

	}
	@Override
	public void onBtnClick( View v) {
		if( v.equals(m_btnRegist) ){
			m_listener.onSelectedForSubject(ID_SUB_REGIST , m_curGroupData , m_curSubData ) ;
		}

	}
	@Override
	public void onCateSelected(int nID, String name) {
		// The picker is hidden whether or not the name resolves; a failed lookup opens the error
		// popup that closes the view.
		boolean bSel = setSubject( name ) ;
		m_popupName.setVisibility( View.GONE );
		if( !bSel ){
			//error
			showErrorPopup(true) ;
		}
	}

	static class TitleCompare implements Comparator<String> {
		@Override
		public int compare(String lhs, String rhs) {
			// Plain String.compareTo, so ordering is case-sensitive: "Zoo" sorts before "art".
			return lhs.compareTo(rhs) ;
		}
	}

	static class DateCompare implements Comparator<DateForm> {
		@Override
		public int compare(DateForm lhs, DateForm rhs) {
			// Negating checkSame reverses the order it defines.
			return lhs.checkSame(rhs) * -1 ;
		}
	}


	/**
	 * One list cell stacking a date header, a content row with type label, text and check box, a
	 * bottom line and a blank bottom block in one frame; getView decides which are visible.
	 */
	class CellSubLayout extends BRFrame {
		BRLinear 		layoutDate ;
		BRLabel  		dateText ;
		View			dateLine ;
		BRLinear 		layoutContent ;
		View  			color ;
		BRLabel   		type ;
		BRLabel    	    content ;
		BRCheckButton 	check ;
		View			line ;
		View			bottom;

	CellSubLayout(){
		super( SubjectView.this.getContext() );

		int pad7  = TISize.padding7 ;
		int pad12 = TISize.padding12 ;
		int pad15 = TISize.padding15 ;

		layoutDate = new BRLinear( getContext() ) ;
		dateText   = CreateUtil.createLabel(getContext() , Gravity.CENTER_VERTICAL | Gravity.LEFT ,  13,  TITheme.getColor( TITheme.ColorID.ID_COLOR_TEXT) ) ;
		dateText.setBackground(DrawUtil.getRoundRectBorder( TISize.padding40 , 0 ,  TITheme.getColor(TITheme.ColorID.ID_COLOR_TEXT), TISize.padding2 )) ;
		dateText.setPadding(pad12, pad7, pad12, pad7);
		dateLine   = new View(getContext()) ;
		dateLine.setBackgroundResource( TITheme.getImg( TITheme.ImageID.ID_LINE_CENTER ) ) ;

		layoutDate.addView(dateText , new LinearParam( LayoutParams.WRAP_CONTENT , LayoutParams.FILL_PARENT , 0 , Gravity.CENTER , pad15  , pad7 , 0 , pad7   ) ) ;
		layoutDate.addView(dateLine , new LinearParam( 0 , LayoutParams.FILL_PARENT , 1 , 0 , 0 ,0 ,pad15 , 0 ) ) ;
		addView(layoutDate , LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT ) ;

		layoutContent = new BRLinear( getContext() ) ;
		color         = new View(getContext() );
		// The color swatch is never made visible; the row color is applied to the content text
		// instead.
		color.setVisibility( View.GONE ) ;
		type          = CreateUtil.createLabel( getContext(), Gravity.CENTER, 13, TIHeader.CTextLGray) ;
		content       = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL,  15,  TIHeader.CTextDGray ) ;
		content.setTypeLabelLen(0);
		check         = new BRCheckButton( getContext()) ;
		check.setCheckImageSize(TISize.ListCellDateH, TISize.ListCellDateH);
		check.setCheckBoxImage(  TITheme.getImg( TITheme.ImageID.ID_IMG_CHECK_ON ) ,  TITheme.getImg( TITheme.ImageID.ID_IMG_CHECK_OFF  )) ;

		layoutContent.addView(color , new LinearParam( TISize.ListCellColor  , TISize.ListCellColor , 0 , Gravity.CENTER , pad15 , 0 , 0 , 0  ) ) ;
		layoutContent.addView(type , new LinearParam( TISize.SubjectTypeBtnW  , LayoutParams.FILL_PARENT ,  0 , Gravity.CENTER , pad15 , 0 , 0 , 0 ) ) ;
		layoutContent.addView(content , new LinearParam( 0 , LayoutParams.WRAP_CONTENT , 1 , Gravity.CENTER , 0 , pad12 , pad12 , pad12 ) ) ;

		layoutContent.addView(check , new LinearParam( LayoutParams.WRAP_CONTENT  , LayoutParams.WRAP_CONTENT , 0 , Gravity.CENTER , 0 , 0 , pad15 , 0 )) ;
		addView( layoutContent , LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT ) ;

		line = new View(getContext() ) ;
		line.setBackgroundColor( TIHeader.CTextLLGray ) ;
		// One-pixel separator pinned to the cell's bottom edge, toggled by isLine.
		addView(line , new FrameParam( 0 , 0 , 0 , 0 , LayoutParams.FILL_PARENT , 1, Gravity.BOTTOM ) ) ;

		bottom = new View(getContext() ) ;
		// Tall empty block shown only for the trailing row, leaving space at the list's end.
		addView( bottom , LayoutParams.FILL_PARENT , TISize.padding100 ) ;

		setLayoutParams(new AbsListView.LayoutParams( LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT )) ;

	}
	}



}
