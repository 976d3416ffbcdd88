package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

/**
 * Holds every UI text of the app as a public static field. Each field stays null until init()
 * runs. init() copies in the text for whatever language is current at that moment, so it has to
 * run again after App.gIndexLanguge changes. Any language other than App.KOR gets the English
 * text.
 */
public class TIStr extends BRStr {
	// App info
	public static String ID_APPNAME;
	
	// 공용 단어 정리
	public static String ID_COMINGSOON;
		//기타 
		public static String ID_DELETE;
		public static String ID_DELETE2;
		
		//버튼명 
		public static String ID_DETAIL_VIEW;
			public static String ID_INPUT;
			public static String ID_INPUT2;
			public static String ID_BACK2;
			public static String ID_ADD;
			public static String ID_COMPLETE;
			public static String ID_CONTINUE;
			public static String ID_IMPERFECT;
			public static String ID_IM_INPUT;
			public static String ID_EDIT;
			public static String ID_ALL;
			
			public static String ID_DAY;
			public static String ID_HOUR;
			
			public static String ID_AM;
			public static String ID_7DAY;
			public static String ID_1MONTHD;
			public static String ID_1MONTHF;
			public static String ID_3MONTH;
			public static String ID_6MONTH;
			public static String ID_1YEAR;
			public static String ID_END;
			public static String ID_HIDE;
			public static String ID_CHART;
			
		//메뉴명 
			public static String ID_HOME;
			public static String ID_CALENDAR;
		
			public static String ID_DATE;
			public static String ID_INPUT_TYPE;
			public static String ID_CONTENT;
			public static String ID_EMAIL;
			
				public static String ID_DIRECT;
				public static String ID_BACKUP;
			public static String ID_INPUT_PASSWORD;
			public static String ID_BACKUP_RESTORE;
			public static String ID_FREND_LINK;
			public static String ID_HINT_NAME;
			public static String ID_HINT_BIRTH;
			public static String ID_HINT_SEX;
			public static String ID_HINT_BLOOD;
			public static String ID_HINT_KEY;
			public static String ID_HINT_BODY;
			public static String ID_HINT_TYPE1;
			public static String ID_HINT_TYPE2;
			public static String ID_HINT_TYPE3;
			public static String ID_HINT_START_DATE;
			public static String ID_CATE_LIFE;
			public static String ID_CATE_DATE;
			public static String ID_CATE_FREN;
			public static String ID_CATE_TRAB;
			public static String ID_CATE_FOOD;
			public static String ID_CATE_BIRTH;
			public static String ID_CATE_SHOP;
			public static String ID_CATE_HOBY;
			public static String ID_CATE_ETC;
			public static String ID_APPLY;
			
			public static String ID_ADD_GROUP;
			public static String ID_ADD_PROFILE;
			public static String ID_ALL_SEARCH;
			public static String ID_EMPTY_KEYWORD;
			public static String ID_ALL_CATE;
			public static String ID_CATEGORY;
			
			public static String ID_EVERY_DAY;
			public static String ID_EVERY_YEAR;
			public static String ID_EVERY_YEAR_L;
			public static String ID_EVERY_MONTH;
			public static String ID_EVERY_MONTH_W;
			public static String ID_EVERY_MONTH_2;
			public static String ID_EVERY_MONTH_3;
			public static String ID_EVERY_WEEK;
			public static String ID_APP_CS;
			public static String ID_APP_CS2;
			public static String ID_APP_CH;
			public static String ID_APP_RM;
			public static String ID_APP_SC;
			public static String ID_APP_SR;
			public static String ID_APP_CP;
			public static String ID_APP_PM;
			public static String ID_APP_CD;
			public static String ID_APP_AT;
			public static String ID_APP_CT;
			public static String ID_APP_GD;
			public static String ID_APP_NP;
			public static String ID_APP_TN;
			public static String ID_APP_DT;
			public static String ID_COMMENT;
			
			public static String ID_HINT_INPUT;
			public static String ID_HINT_TIME;
			public static String ID_HINT_TIME_S;
			public static String ID_HINT_TIME_E;
			public static String ID_HINT_MEMO;
			public static String ID_ADD_PIC;
			
			public static String ID_INPUT_PROFILE;
			public static String ID_INPUT_PIC;
			public static String ID_HOME_CHANGE_DATE;
			public static String ID_INPUT_MEMO;
			
			public static String ID_HOME_LINKED;
			public static String ID_HOME_AVRN;
			public static String ID_HOME_COUNT;
			
			public static String ID_ENDDAY;
			public static String ID_ENDCLASS;
			public static String ID_CLASSTIME;
			public static String ID_BREAKTIME;
			public static String ID_DINERTIME;
			public static String ID_DINERCLASS;
			public static String ID_ADD_DINNER;
			public static String ID_0CLASS;
			public static String ID_1CLASS;
			
			public static String ID_FRIDAY;
			public static String ID_CLASS;
			public static String ID_HINT_SUBNAME;
			public static String ID_HINT_SUBROOM;
			public static String ID_HINT_SUBPROP;
			public static String ID_ADD_SUBJECT;
			public static String ID_ADD_CLASS;
			
			public static String ID_COPY_TABLE;
			
			
			// 특정 텍스트 그룹 분류 ---------------------
			
			public static String ID_FRI;
				
				public static String ID_HELP_W_0;
				public static String ID_HELP_W_1;
				public static String ID_HELP_W_2;
				public static String ID_HELP_W_3;
				public static String ID_HELP_W_4;
				public static String ID_HELP_W_5;
				public static String ID_HELP_W_6;
		
		
	
	// Fills all texts for the language selected in App.gIndexLanguge
	public static void init(){
		// Runs first so that any field the base class also fills ends up with the value assigned
		// below, not the base one. Fields assigned here without a declaration in this class are
		// inherited through BRStr.
		BRStr.init();
		
		if (App.gIndexLanguge == App.KOR) {
			// Both languages have the same five entries in the same order, so an index into this
			// array means the same size choice whichever language is active.
			gArrTextSizeT = new String[] { "아주작게","작게", "보통", "크게", "아주크게" };
		}else{
			gArrTextSizeT = new String[] { "Tiny","Small", "Normal", "large", "Huge" };
		}
		// Holds five sizes, one per label in gArrTextSizeT, so index 2 pairs "Normal" (보통) with
		// 32. Adding or removing a label means changing this array at the same position. The sizes
		// do not depend on the language.
		gArrTextSizeI = new Integer[] { 20,26, 32, 38, 45 };
		
		if (App.gIndexLanguge == App.KOR) {
			// Both languages have six entries in the same order, so an index stays valid after
			// switching language.
			gArrTextDay = new String[] { "3일", "5일","7일","10일","15일","30일"};
		}else{
			gArrTextDay = new String[] { "3days", "5days","7days","10days","15days","30days"};
		}
		
		if (App.gIndexLanguge == App.KOR) {
			gSubRegType = new String[]{"숙제", "준비물", "시험", "진도", "메모", "기타"};
		}else{
			gSubRegType = new String[]{"", "", "", "", ""};
		}
		
		// Has to stay above ID_HELP_W_5, which concatenates this value into its text.
		ID_APPNAME = (App.gIndexLanguge == App.KOR ? "꼼꼼시간표":"GGom Table");	
		
		ID_COMINGSOON = (App.gIndexLanguge == App.KOR ? "준비 중 입니다." : "Comming soon!");
		
		ID_DELETE = (App.gIndexLanguge == App.KOR ? "삭제" : "Del");
		// Differs from ID_DELETE only by the space inside the Korean word. The English text is the
		// same for both.
		ID_DELETE2 = (App.gIndexLanguge == App.KOR ? "삭 제" : "Del");
		
		ID_DETAIL_VIEW = (App.gIndexLanguge == App.KOR ? "상세보기" : "View");
		ID_SELECT = (App.gIndexLanguge == App.KOR ? "선택" : "Select");
		ID_INPUT = (App.gIndexLanguge == App.KOR ? "입력" : "Input");
		ID_INPUT2 = (App.gIndexLanguge == App.KOR ? "입 력" : "Input");
		ID_BACK2 = (App.gIndexLanguge == App.KOR ? "뒤로가기" : "Back");
			ID_SAVE2 = (App.gIndexLanguge == App.KOR ? "변경사항저장" : "Save");
		ID_ADD = (App.gIndexLanguge == App.KOR ? "추가" : "Add");
			ID_PIC_ADD = (App.gIndexLanguge == App.KOR ? "사진추가" : "Add Picture");
		ID_COMPLETE = (App.gIndexLanguge == App.KOR ? "완료" : "Complte");
		ID_CONTINUE = (App.gIndexLanguge == App.KOR ? "계속입력" : "Continue");
		ID_IMPERFECT = (App.gIndexLanguge == App.KOR ? "미완료" : "Imperfect");
			ID_IM_INPUT = (App.gIndexLanguge == App.KOR ? "미입력" : "no input");
		ID_MODIFY = (App.gIndexLanguge == App.KOR ? "변경" : "Modify");
			ID_MODIFY2 = (App.gIndexLanguge == App.KOR ? "편 집" : "Edit");
			ID_EDIT = (App.gIndexLanguge == App.KOR ? "편집" : "Edit");
			
			
			ID_SHARE = (App.gIndexLanguge == App.KOR ? "공 유" : "Share");
			ID_SHARE2 = (App.gIndexLanguge == App.KOR ? "공유" : "Share");
			
		ID_TYPE_MONTH = (App.gIndexLanguge == App.KOR ? "월별" : "Month");
		ID_TYPE_LIST = (App.gIndexLanguge == App.KOR ? "항목별" : "List");
		ID_ALL = (App.gIndexLanguge == App.KOR ? "전체" : "All");
		
		
		
		ID_YEAR = (App.gIndexLanguge == App.KOR ? "년" : "Year"); 
		ID_MONTH = (App.gIndexLanguge == App.KOR ? "월" : "Year"); 
		ID_DAY = (App.gIndexLanguge == App.KOR ? "일" : "Year"); 
		ID_LEAP = (App.gIndexLanguge == App.KOR ? "윤" : "leap"); 
		
		ID_AM = (App.gIndexLanguge == App.KOR ? "오전" : "AM");
		ID_PM = (App.gIndexLanguge == App.KOR ? "오후" : "PM");
		ID_TODAY = (App.gIndexLanguge == App.KOR ? "오늘" : "Today");
		ID_YESTER = (App.gIndexLanguge == App.KOR ? "어제" : "Yesterday");
		ID_7DAY = (App.gIndexLanguge == App.KOR ? "최근7일" : "Last 7 days");
		ID_1MONTHD = (App.gIndexLanguge == App.KOR ? "이번달" : "This month");
		ID_1MONTHF = (App.gIndexLanguge == App.KOR ? "지난달" : "Last month");
		ID_3MONTH = (App.gIndexLanguge == App.KOR ? "최근3개월" : "Last 3 months");
		ID_6MONTH = (App.gIndexLanguge == App.KOR ? "최근6개월" : "Last 1 months");
		ID_1YEAR = (App.gIndexLanguge == App.KOR ? "최근1년" : "Last 1 Year");
		ID_START = (App.gIndexLanguge == App.KOR ? "시작" : "Start"); 	
		ID_END = (App.gIndexLanguge == App.KOR ? "완료" : "Complete"); 	
		ID_HIDE = (App.gIndexLanguge == App.KOR ? "숨기기" : "Hide");
		ID_LIST = (App.gIndexLanguge == App.KOR ? "리스트" : "List");
		ID_CHART = (App.gIndexLanguge == App.KOR ? "차트" : "Chart");
		ID_TITLE = (App.gIndexLanguge == App.KOR ? "제목" : "Title");
		ID_NOTITLE = (App.gIndexLanguge == App.KOR ? "제목없음" : "No Title");
		ID_NOTEXT = (App.gIndexLanguge == App.KOR ? "내용없음" : "No Text");
		
		ID_HOME = (App.gIndexLanguge == App.KOR ? "홈" : "Home");
		ID_CALENDAR = (App.gIndexLanguge == App.KOR ? "달력" : "Calendar");
		ID_SETTINGS = (App.gIndexLanguge == App.KOR ? "설 정" : "Settings");
		
			ID_DATE = (App.gIndexLanguge == App.KOR ? "날짜" : "Date");
			ID_KIND = (App.gIndexLanguge == App.KOR ? "종류" : "Kind");
			ID_INPUT_TYPE = (App.gIndexLanguge == App.KOR ? "입력 타입" : "Input type");
			ID_NAME = (App.gIndexLanguge == App.KOR ? "이름" : "Name");
			ID_CONTENT = (App.gIndexLanguge == App.KOR ? "내용" : "Content");
			ID_STATE = (App.gIndexLanguge == App.KOR ? "상태" : "State");
			ID_EMAIL = (App.gIndexLanguge == App.KOR ? "E-Mail로 보내기" : "Send E-Mail");
			
		ID_MEMORY = (App.gIndexLanguge == App.KOR ? "핸드폰에 저장" : "Storage on Cell Phone");
			ID_MEMORY2 = (App.gIndexLanguge == App.KOR ? "핸드폰에 저장(이미지와 함께)" : "Storage on Cell Phone with image");
			ID_SEARCH_EX = (App.gIndexLanguge == App.KOR ? "자동검색" : "Automatic search");
			ID_DIRECT = (App.gIndexLanguge == App.KOR ? "직접파일선택" : "Select the file directly");
			ID_BACKUP = (App.gIndexLanguge == App.KOR ? "백업" : "Backup");
			ID_RESTORE = (App.gIndexLanguge == App.KOR ? "복원" : "Restore");
		ID_INPUT_PASSWORD = (App.gIndexLanguge == App.KOR ? "비밀번호 입력" : "Input password");
		ID_KIND_SEL_TITLE = (App.gIndexLanguge == App.KOR ? "선택 옵션" : "Select");
		ID_KIND_SEL_MODI_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 옵션" : "Select");
		ID_PW_SET = (App.gIndexLanguge == App.KOR ? "비밀번호 설정" : "Set password");
		ID_PW_MODI = (App.gIndexLanguge == App.KOR ? "비밀번호 변경" : "Modify password");
		ID_BACKUP_RESTORE = (App.gIndexLanguge == App.KOR ? "백업과 복원" : "Backup & Resotre");
		ID_PROVERSION_LINK = (App.gIndexLanguge == App.KOR ? "Pro버전 다운로드" : "Download Pro Version");
		ID_REPLAY_LINK = (App.gIndexLanguge == App.KOR ? "어플 평점주기" : "Give grade");
		ID_LINK = (App.gIndexLanguge == App.KOR ? "연결" : "Link");
		ID_FREND_LINK = (App.gIndexLanguge == App.KOR ? "친구에게 추천하기" : "Conmmend to friends");
		
		ID_SEARCHRESULT = (App.gIndexLanguge == App.KOR ? "검색결과" : "Search result");
		ID_PLASES_TITLE = (App.gIndexLanguge == App.KOR ? "제목을 입력해 주세요" : "Enter title");
		ID_PLASES_TYPE = (App.gIndexLanguge == App.KOR ? "타입을 입력해 주세요" : "Select type");
		ID_WORNG_START_DATE = (App.gIndexLanguge == App.KOR ? "시작날짜를 입력해 주세요." : "Please enter start date.");
		ID_WORNG_TYPE = (App.gIndexLanguge == App.KOR ? "입력 타입을 입력해 주세요." : "Please enter type.");
		ID_WORNG_REPEAT = (App.gIndexLanguge == App.KOR ? "반복 타입을 입력해 주세요." : "Please enter repeat.");
		ID_WORNG_DATA = (App.gIndexLanguge == App.KOR ? "데이터를 입력해 주세요." : "Please enter data.");
		ID_HINT_NAME = (App.gIndexLanguge == App.KOR ? "이름 입력" : "Enter Name");
		ID_HINT_BIRTH = (App.gIndexLanguge == App.KOR ? "태어난일 입력" : "Enter birth");
		ID_HINT_SEX = (App.gIndexLanguge == App.KOR ? "성별 입력" : "Enter sex");
		ID_HINT_BLOOD = (App.gIndexLanguge == App.KOR ? "혈액형 입력" : "Enter Blood type");
		ID_HINT_KEY = (App.gIndexLanguge == App.KOR ? "태어난 키" : "Enter height");
		ID_HINT_BODY = (App.gIndexLanguge == App.KOR ? "태어난 몸무게" : "Enter weith.");
		ID_HINT_TYPE1 = (App.gIndexLanguge == App.KOR ? "첫번째 타입" : "First Type");
		ID_HINT_TYPE2 = (App.gIndexLanguge == App.KOR ? "두번째 타입" : "Second Type");
		ID_HINT_TYPE3 = (App.gIndexLanguge == App.KOR ? "세번째 타입" : "Third Type");
		ID_HINT_START_DATE = (App.gIndexLanguge == App.KOR ? "시작 날짜 입력" : "Enter start date");
		ID_JUST_GO_START = (App.gIndexLanguge == App.KOR ? "바로시작하기" : "Start immediately");
		
		ID_TEXT_SIZE = (App.gIndexLanguge == App.KOR ? "글자크기" : "Text Size");
		ID_TRANSPARENCY = (App.gIndexLanguge == App.KOR ? "투명도" : "Transparency");
		// Both branches give the same text here, as they also do for ID_PERCENT_100, ID_TM_PINK
		// and ID_TM_GRAY.
		ID_PERCENT_0 = App.gIndexLanguge == App.KOR ? "0%" : "0%";
		ID_PERCENT_100 = (App.gIndexLanguge == App.KOR ? "100%" : "100%");
		
		ID_CATE_LIFE = (App.gIndexLanguge == App.KOR ? "일상" : "Daily life");
		ID_CATE_DATE = (App.gIndexLanguge == App.KOR ? "데이트" : "Have a date");
		ID_CATE_FREN = (App.gIndexLanguge == App.KOR ? "친구" : "Friend");
		ID_CATE_TRAB = (App.gIndexLanguge == App.KOR ? "여행" : "Travel"); 
		ID_CATE_FOOD = (App.gIndexLanguge == App.KOR ? "음식" : "Food");
		ID_CATE_BIRTH = (App.gIndexLanguge == App.KOR ? "생일" : "Birth");
		ID_CATE_SHOP = (App.gIndexLanguge == App.KOR ? "쇼핑" : "Shopping");
		ID_CATE_HOBY = (App.gIndexLanguge == App.KOR ? "취미" : "Hobby");
		ID_CATE_ETC = (App.gIndexLanguge == App.KOR ? "기타" : "Etc");
		ID_REG_SELECT_TITLE = (App.gIndexLanguge == App.KOR ? "입력 타입 선택" : "Select Input Type");
		ID_REGIST = (App.gIndexLanguge == App.KOR ? "등록" : "Regist");
		ID_REG_TITLE = (App.gIndexLanguge == App.KOR ? "감사쓰기" : "Thanks input");
		ID_REG_COLOR = (App.gIndexLanguge == App.KOR ? "색상" : "Color");
		ID_REG_COLOR2 = (App.gIndexLanguge == App.KOR ? "색" : "C");
		ID_REG_WEATHER = (App.gIndexLanguge == App.KOR ? "날씨" : "Weather");
		ID_REG_FEEL = (App.gIndexLanguge == App.KOR ? "기분" : "Feel");
		ID_SEL_COLOR = (App.gIndexLanguge == App.KOR ? "색상선택" : "Select Color");
		ID_SEL_FEEL = (App.gIndexLanguge == App.KOR ? "기분선택" : "Select Feel");
		ID_SEL_WEATHER = (App.gIndexLanguge == App.KOR ? "날씨선택" : "Select Weather");
		ID_SEL_THEME = (App.gIndexLanguge == App.KOR ? "테마선택" : "Select theme");
		ID_APPLY = (App.gIndexLanguge == App.KOR ? "적용" : "Apply");		
		ID_TM_PINK = (App.gIndexLanguge == App.KOR ? "Pink" : "Pink");
		ID_TM_GRAY = (App.gIndexLanguge == App.KOR ? "Gray" : "Gray");
		
		ID_SET_WIDGET = (App.gIndexLanguge == App.KOR ? "위젯설정" : "Settings Widget");
		
		ID_SEL_DATE = (App.gIndexLanguge == App.KOR ? "날짜 선택" : "Select Date");
		ID_SEL_DATE_START = (App.gIndexLanguge == App.KOR ? "시작일 선택" : "Select Start Date");
		ID_SEL_DATE_END = (App.gIndexLanguge == App.KOR ? "종료일 선택" : "Select End Date");
		ID_ADD_GROUP = (App.gIndexLanguge == App.KOR ? "시간표 추가" : "Add Table");
		ID_ADD_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 추가" : "Add Profile");
		ID_MODI_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 편집" : "Mpdify Profile");
		ID_MODI_MEMBER = (App.gIndexLanguge == App.KOR ? "멤버 편집" : "Mpdify Member");
		
		ID_ALL_SEARCH = (App.gIndexLanguge == App.KOR ? "전체 검색" : "Search");
		ID_EMPTY_KEYWORD = (App.gIndexLanguge == App.KOR ? "검색결과가 없습니다." : "There is no search result.");
		ID_ALL_CATE = (App.gIndexLanguge == App.KOR ? "분류 전체" : "All Category");
		ID_CATEGORY = (App.gIndexLanguge == App.KOR ? "분류" : "Category");
		ID_SEARCH_HINT = (App.gIndexLanguge == App.KOR ? "검색 할 단어를 입력해 주세요." : "Please enter text.");
		
		ID_REPEAT_TITLE = (App.gIndexLanguge == App.KOR ? "반복 설정" : "Repeat setting");
		// From here down to ID_POS_ENDDATE, and for ID_SETTIME, the test is against the literal 0
		// instead of App.KOR. These lines pick Korean together with the rest only while App.KOR
		// equals 0.
		ID_NOTHING_R = (App.gIndexLanguge == 0 ? "반복" : "Repeat");
		ID_EVERY_DAY = (App.gIndexLanguge == 0 ? "매일" : "every day");
		ID_EVERY_YEAR = (App.gIndexLanguge == 0 ? "매년" : "every year");
		ID_EVERY_YEAR_L = (App.gIndexLanguge == 0 ? "매년(음)" : "every year(lunar)");
		ID_EVERY_MONTH = (App.gIndexLanguge == 0 ? "매월" : "every month");
		// Ends in an open parenthesis with no closing one in either language. Whatever text is
		// placed after it has to supply the rest.
		ID_EVERY_MONTH_W = (App.gIndexLanguge == 0 ? "매월(" : "every month(");
		ID_EVERY_MONTH_2 = (App.gIndexLanguge == 0 ? "두달" : "every two month");
		ID_EVERY_MONTH_3 = (App.gIndexLanguge == 0 ? "세달" : "every three month");
		ID_EVERY_WEEK = (App.gIndexLanguge == 0 ? "매주" : "every week");
		
		ID_POS_ENDDATE = (App.gIndexLanguge == 0 ? "끝나는 날짜 설정" : "Set end date");
		
		ID_MANAGE_PIC = (App.gIndexLanguge == App.KOR ? "사진관리" : "Managing photos");
		
		
		ID_TITLE_GGOM = (App.gIndexLanguge == App.KOR ? "꼼꼼시리즈" : "Recommended Applications");
		ID_APP_CS = (App.gIndexLanguge == App.KOR ? "꼼꼼일정관리" : "GGOM Planner");
		ID_APP_CS2 = (App.gIndexLanguge == App.KOR ? "꼼꼼달력메모" : "GGOM Calendar");
		ID_APP_CH = (App.gIndexLanguge == App.KOR ? "꼼꼼가계부" : "Days Money Book");
		ID_APP_RM = (App.gIndexLanguge == App.KOR ? "꼼꼼영수증" : "Receipt Manager");
		ID_APP_SC = (App.gIndexLanguge == App.KOR ? "꼼꼼계산기" : "Money Calculator");
		ID_APP_SR = (App.gIndexLanguge == App.KOR ? "꼼꼼카드문자" : "Card SMS Manager");
		ID_APP_CP = (App.gIndexLanguge == App.KOR ? "꼼꼼갤러리" : "GGOM Gallery");
		ID_APP_PM = (App.gIndexLanguge == App.KOR ? "꼼꼼용돈관리" : "Days Pocket Money");
		ID_APP_CD = (App.gIndexLanguge == App.KOR ? "꼼꼼다이어리" : "GGOM Diary");
		ID_APP_AT = (App.gIndexLanguge == App.KOR ? "꼼꼼출석부" : "GGOM Roll Manager");
		ID_APP_CT = (App.gIndexLanguge == App.KOR ? "꼼꼼투두" : "GGOM Todo");
		ID_APP_GD = (App.gIndexLanguge == App.KOR ? "꼼꼼디데이" : "GGOM DDay");
		ID_APP_NP = (App.gIndexLanguge == App.KOR ? "꼼꼼메모지" : "GGOM Notepad");
		ID_APP_TN = (App.gIndexLanguge == App.KOR ? "꼼꼼감사일기" : "Thanks Note");
		ID_APP_DT = (App.gIndexLanguge == App.KOR ? "꼼꼼다이어트" : "GGOM Diet");
		ID_TITLE_HELP_WIGET = (App.gIndexLanguge == App.KOR ? "위젯설정방법" : "How to add Widgets");
		
		ID_COMMENT = (App.gIndexLanguge == App.KOR ? "리뷰적기" : "Going for a Review");
		ID_SOLAR = (App.gIndexLanguge == App.KOR ? "양력" : "Solar");
		ID_LUNAR = (App.gIndexLanguge == App.KOR ? "음력" : "Lunar");
		ID_LUNAR_REPEAT = (App.gIndexLanguge == App.KOR ? "음력반복" : "Lunar Repeat");
		
		ID_TYPE_DUL = (App.gIndexLanguge == App.KOR ? "중복 입력 가능" : "Duplicate input possible");
		// The \n breaks the hint over two lines. Here only the English text has the break, while
		// ID_HINT_TIME to ID_HINT_TIME_E break in both languages.
		ID_HINT_INPUT = (App.gIndexLanguge == App.KOR ? "입력해 주세요" : "Please enter\na text");
		ID_HINT_TIME = (App.gIndexLanguge == App.KOR ? "시간을 입력\n해 주세요" : "Please enter\nyour time");
		ID_HINT_TIME_S = (App.gIndexLanguge == App.KOR ? "시작시간을\n입력해 주세요" : "Please enter\nyour start time");
		ID_HINT_TIME_E = (App.gIndexLanguge == App.KOR ? "끝난시간을\n입력해 주세요" : "Please enter\nyour end time");
		ID_HINT_MEMO = (App.gIndexLanguge == App.KOR ? "메모를 입력해 주세요" : "Please enter a memo");
		ID_SETTIME = (App.gIndexLanguge == 0 ? "시간설정" : "Set time");
		
		ID_TITLE_PICPOP = (App.gIndexLanguge == App.KOR ? "이미지 첨부" : "Receipt image attachments");
		ID_SEL_PIC = (App.gIndexLanguge == App.KOR ? "사진가져오기" : "Select photo");
		ID_TAKE_PIC = (App.gIndexLanguge == App.KOR ? "사진찍기" : "Take photo");
		ID_ADD_PIC = (App.gIndexLanguge == App.KOR ? "이미지를 추가해 주세요." : "Please add an image.");
		
		ID_INPUT_PROFILE = (App.gIndexLanguge == App.KOR ? "프로필 입력" : "Input Profile");
		ID_TYPE_SEL = (App.gIndexLanguge == App.KOR ? "타입선택" : "Select Type");
		ID_INPUT_PIC = (App.gIndexLanguge == App.KOR ? "사진등록" : "Register Picture");
		ID_HOME_CHANGE_DATE = (App.gIndexLanguge == App.KOR ? "날짜변경" : "Change the date");
		ID_INPUT_MEMO = (App.gIndexLanguge == App.KOR ? "메모입력" : "Input memo");
		ID_REMOVE_REPEAT_MENU1 = (App.gIndexLanguge == App.KOR ? "반복전체삭제" : "Delete all");
		ID_REMOVE_REPEAT_MENU2 = (App.gIndexLanguge == App.KOR ? "해당일만삭제" : "Delete this day");
		ID_MODIFY_REPEAT_MENU1 = (App.gIndexLanguge == App.KOR ? "반복전체변경" : "Modify all");
		ID_MODIFY_REPEAT_MENU2 = (App.gIndexLanguge == App.KOR ? "해당일만변경" : "Modify this day");
		
		ID_MAIN_FEEL = (App.gIndexLanguge == App.KOR ? "달력에 기분 표시" : "Mark feel on calendar");
		
		ID_PIC_MAIN = (App.gIndexLanguge == App.KOR ? "대표" : "Main");
		
		// These three are format patterns with one %s each, and the number sits in a different
		// place in each language. Fill them with String.format rather than by joining pieces. For
		// example, String.format(ID_HOME_LINKED, 5) gives "연속 5일째" in Korean and "5 consecutive
		// days" in English.
		ID_HOME_LINKED = (App.gIndexLanguge == App.KOR ? "연속 %s일째" : "%s consecutive days");
		ID_HOME_AVRN = (App.gIndexLanguge == App.KOR ? "하루평균 %s개 감사" : "Average %s audits per day");
		ID_HOME_COUNT = (App.gIndexLanguge == App.KOR ? "총 %s개 감사" : "A total of %s audits");
		
		ID_WIDTET_LIST_COUNT = (App.gIndexLanguge == App.KOR ? "표시할 리스트 개수" : "Number to display");
		ID_WIDTET_MORE = (App.gIndexLanguge == App.KOR ? "더보기" : "more");

		ID_WRITE = (App.gIndexLanguge == App.KOR ? "작성하기" : "Write");
		ID_WRITE_NEXT = (App.gIndexLanguge == App.KOR ? "이어쓰기" : "Subsequent Write");
		
		ID_SEL_TERM = (App.gIndexLanguge == App.KOR ? "기간 선택" : "Select a date range");
		ID_SET_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 설정" : "Timetable settings");
		ID_TTYPE_CH = (App.gIndexLanguge == App.KOR ? "초등" : "Elementary");
		ID_TTYPE_JU = (App.gIndexLanguge == App.KOR ? "중등" : "Middle");
		ID_TTYPE_GO = (App.gIndexLanguge == App.KOR ? "고등" : "High");
		ID_TTYPE_DA = (App.gIndexLanguge == App.KOR ? "대학" : "University");
		ID_TTYPE_NO = (App.gIndexLanguge == App.KOR ? "일반" : "Normal");
		ID_STARTCLASS = (App.gIndexLanguge == App.KOR ? "시작교시" : "Start Class");
		ID_STARTTIME = (App.gIndexLanguge == App.KOR ? "시작시간" : "Start Time");
		ID_ENDDAY = (App.gIndexLanguge == App.KOR ? "끝나는요일" : "End Day");
		ID_ENDCLASS = (App.gIndexLanguge == App.KOR ? "끝나는교시" : "End Class");
		ID_CLASSTIME = (App.gIndexLanguge == App.KOR ? "수업시간" : "Interval Time");
		ID_BREAKTIME = (App.gIndexLanguge == App.KOR ? "쉬는시간" : "Break Time");
		ID_LUNCHTIME = (App.gIndexLanguge == App.KOR ? "점심시간" : "Lunch Time");
		ID_LUNCHCLASS =  (App.gIndexLanguge == App.KOR ? "점심직전교시" : "Class before lunch ");
		ID_DINERTIME = (App.gIndexLanguge == App.KOR ? "저녁시간" : "Dinner Time");
		ID_DINERCLASS = (App.gIndexLanguge == App.KOR ? "저녁직전교시" : "Class before dinner ");
		ID_ADD_DINNER = (App.gIndexLanguge == App.KOR ? "저녁시간추가" : "Add dinner ");
		ID_0CLASS = (App.gIndexLanguge == App.KOR ? "0교시" : "0 Class");
		ID_1CLASS = (App.gIndexLanguge == App.KOR ? "1교시" : "1 Class");
		
		ID_FRIDAY = (App.gIndexLanguge == App.KOR ? "금요일" : "FriDay");
		ID_SATDAY = (App.gIndexLanguge == App.KOR ? "토요일" : "SaturDay");
		ID_SUNDAY = (App.gIndexLanguge == App.KOR ? "일요일" : "Sunday");
		ID_CLASS = (App.gIndexLanguge == App.KOR ? "교시" : "Class");
		ID_HINT_SUBNAME = (App.gIndexLanguge == App.KOR ? "과목명을 입력해 주세요(필수)" : "Enter subject name");
		ID_HINT_SUBROOM = (App.gIndexLanguge == App.KOR ? "강의실을 입력해 주세요" : "Enter room number");
		ID_HINT_SUBPROP = (App.gIndexLanguge == App.KOR ? "선생님/교수님 이름을 입력해 주세요" : "Enter teacher's name ");
		ID_ADD_SUBJECT = (App.gIndexLanguge == App.KOR ? "과목추가" : "Add subject");
		ID_MODI_SUBJECT = (App.gIndexLanguge == App.KOR ? "과목편집" : "Modify subject");
		ID_ADD_CLASS = (App.gIndexLanguge == App.KOR ? "교시추가" : "Add class");
		
		ID_MENU_MEMO = (App.gIndexLanguge == App.KOR ? "몌모 옵선" : "Memo option");
		ID_MODIFY_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 편집" : "Modify table");
		ID_REMOVE_TABLE =  (App.gIndexLanguge == App.KOR ? "시간표 삭제" : "Remove table");
		ID_SELECT_TABLE = (App.gIndexLanguge == App.KOR ? "시간표 선택" : "Select Table");
		ID_COPY_TABLE =  (App.gIndexLanguge == App.KOR ? "시간표 복사" : "Copy Table ");
		ID_TODO_CHECK = (App.gIndexLanguge == App.KOR ? "할일체크 사용" : "Use todo");
		ID_TERM_SERVICE = (App.gIndexLanguge == App.KOR ? "이용약관" : "Terms of service");
		
		ID_SUN = (App.gIndexLanguge == App.KOR ? "일" : "sun");
		ID_MON = (App.gIndexLanguge == App.KOR ? "월" : "mon");
		ID_TUE = (App.gIndexLanguge == App.KOR ? "화" : "tue");
		ID_WED = (App.gIndexLanguge == App.KOR ? "수" : "wed");
		ID_THU = (App.gIndexLanguge == App.KOR ? "목" : "thu");
		ID_FRI = (App.gIndexLanguge == App.KOR ? "금" : "fri");
		ID_SAT = (App.gIndexLanguge == App.KOR ? "토" : "sat");
			
		ID_HOUR = (App.gIndexLanguge == App.KOR ? "시" : "Hour");
		ID_MIN = (App.gIndexLanguge == App.KOR ? "분" : "Min");
		ID_SEC = (App.gIndexLanguge == App.KOR ? "초" : "Sec");
		ID_TIME = (App.gIndexLanguge == App.KOR ? "시간" : "Time");
		ID_TIME2 = (App.gIndexLanguge == App.KOR ? "시간" : "Hour");
		
		// The widget steps carry their numbers inside the text itself, with 0 being the heading
		// and 1 to 6 the steps.
		ID_HELP_W_0 = (App.gIndexLanguge == App.KOR ? "※위젯 추가 방법" : "※How to add Widgets");
		ID_HELP_W_1 =  (App.gIndexLanguge == App.KOR ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen");
		// Only the Korean text carries the second, parenthesised line after \n.
		ID_HELP_W_2 = (App.gIndexLanguge == App.KOR ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen");
		ID_HELP_W_3 = (App.gIndexLanguge == App.KOR ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space");
		ID_HELP_W_4 = (App.gIndexLanguge == App.KOR ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'");
		// Reads ID_APPNAME at this point, so ID_APPNAME must already hold the current language's
		// name. If it were still null, Java string concatenation would put the word "null" into
		// the text.
		ID_HELP_W_5 = (App.gIndexLanguge == App.KOR ? "5.'"+ID_APPNAME+"'를 찾는다" : "5.'"+ID_APPNAME+"' to find");
		ID_HELP_W_6 = (App.gIndexLanguge == App.KOR ? "6.화면에 맞는 사이즈를 선택" : "6. Select the appropriate size for the screen");

			// Built last because it copies the current ID_SUN to ID_SAT values, with index 0 being
			// Sunday and 6 Saturday. Changing one of those fields later does not change this array
			// until init() runs again.
			arrWeek = new String[] { ID_SUN, ID_MON, ID_TUE, ID_WED, ID_THU, ID_FRI, ID_SAT }; 
		
		
	}	

}
