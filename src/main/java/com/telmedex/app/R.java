package com.telmedex.app;

public final class R {

    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_main   = 0x7f0c001e;
        public static int nav_header      = 0x7f0c0079;

        // Fragments
        public static int fragment_dashboard      = 0x7f0c0036;
        public static int fragment_attendance     = 0x7f0c0033;
        public static int fragment_group_list     = 0x7f0c0037;
        public static int fragment_add_edit_group = 0x7f0c0031;
        public static int fragment_member_list    = 0x7f0c003a;
        public static int fragment_add_edit_member= 0x7f0c0032;
        public static int fragment_calendar       = 0x7f0c0035;
        public static int fragment_history        = 0x7f0c0038;
        public static int fragment_reports        = 0x7f0c003c;
        public static int fragment_statistics     = 0x7f0c003e;
        public static int fragment_settings       = 0x7f0c003d;
        public static int activity_camera         = 0x7f0c001d;
        public static int fragment_holiday        = 0x7f0c0039;
        public static int fragment_backup_restore = 0x7f0c0034;

        // Adapter item layouts
        public static int item_group             = 0x7f0c0042;
        public static int item_member            = 0x7f0c0044;
        public static int item_attendance_mark   = 0x7f0c0041;
        public static int item_recent_activity   = 0x7f0c0045;
        public static int item_holiday           = 0x7f0c0043;
        public static int fragment_member_profile = 0x7f0c003b;
        public static int activity_splash         = 0x7f0c001f;
        public static int activity_app_lock       = 0x7f0c001c;
    }

    public static final class id {
        private id() {}

        // Navigation components
        public static int navHostFragment    = 0x7f090183;
        public static int nav_graph          = 0x7f090185;
        public static int drawerLayout       = 0x7f0900dc;
        public static int toolbar            = 0x7f090240;
        public static int bottomNav          = 0x7f09005d;
        public static int navigationView     = 0x7f090187;

        // Fragment navigation IDs
        public static int dashboardFragment       = 0x7f0900bf;
        public static int attendanceFragment      = 0x7f090050;
        public static int groupListFragment       = 0x7f090119;
        public static int addEditGroupFragment    = 0x7f090044;
        public static int memberListFragment      = 0x7f09015f;
        public static int memberProfileFragment   = 0x7f090160;
        public static int addEditMemberFragment   = 0x7f090045;
        public static int calendarFragment        = 0x7f090089;
        public static int historyFragment         = 0x7f09011f;
        public static int reportsFragment         = 0x7f0901c2;
        public static int statisticsFragment      = 0x7f090214;
        public static int settingsFragment        = 0x7f0901eb;
        public static int holidayFragment         = 0x7f090120;
        public static int backupRestoreFragment   = 0x7f090055;
        public static int btnReports      = 0x7f090080;
        public static int btnAddGroup          = 0x7f090060;
        public static int btnDeleteGroup       = 0x7f090066;
        public static int btnSaveGroup         = 0x7f090085;
        public static int btnSaveAttendance    = 0x7f090084;

        // Spinners
        public static int spStatsGroup          = 0x7f090202;
        public static int spAttendanceGroup     = 0x7f0901f9;
        public static int spGroupFilter         = 0x7f0901fa;
        public static int spMemberGroup         = 0x7f0901fd;
        public static int spHistoryGroup        = 0x7f0901fb;
        public static int spHistoryStatus       = 0x7f0901fc;
        public static int spReportsGroup        = 0x7f0901fe;
        public static int spSettingsTheme       = 0x7f090201;
        public static int spSettingsDefaultStatus = 0x7f090200;
        public static int spSettingsDateFormat   = 0x7f0901ff;

        // RadioGroups & RadioButtons
        public static int rgIcons           = 0x7f0901c4;
        public static int rbIconGroup       = 0x7f0901be;
        public static int rbIconBusiness    = 0x7f0901bd;
        public static int rbIconStaff       = 0x7f0901bf;

        // EditTexts
        public static int etGroupName          = 0x7f0900ef;
        public static int etGroupDesc          = 0x7f0900ee;
        public static int etFullName           = 0x7f0900ed;
        public static int etMemberId           = 0x7f0900f1;
        public static int etEmail              = 0x7f0900ec;
        public static int etMobile             = 0x7f0900f2;
        public static int etAddress            = 0x7f0900eb;
        public static int etNotes              = 0x7f0900f3;
        public static int etSearchGroups       = 0x7f0900f4;
        public static int etSearchMembers      = 0x7f0900f5;
        public static int etHistorySearch      = 0x7f0900f0;

        // CardViews
        public static int cardTotalMembers      = 0x7f090091;
        public static int cardTotalGroups       = 0x7f090090;
        public static int cardPresentToday      = 0x7f09008f;
        public static int cardAbsentToday       = 0x7f09008c;
        public static int cardLateToday         = 0x7f09008d;
        public static int cardLeaveToday        = 0x7f09008e;

        // Dashboard TextViews
        public static int tvTotalMembers        = 0x7f09027d;
        public static int tvTotalGroups         = 0x7f09027c;
        public static int tvPresentToday        = 0x7f090267;
        public static int tvAbsentToday         = 0x7f09024f;
        public static int tvLateToday           = 0x7f090260;
        public static int tvLeaveToday          = 0x7f090261;

        // Recycler views
        public static int rvCalendarLogs        = 0x7f0901cd;

        // Buttons
        public static int btnAddMember          = 0x7f090061;
        public static int btnSaveMember         = 0x7f090086;
        public static int btnDeleteMember       = 0x7f090068;

        // Profile
        public static int ivProfilePhoto        = 0x7f090136;
        public static int btnEditProfile        = 0x7f090069;
        public static int tvProfileName         = 0x7f090271;
        public static int tvProfileGroup        = 0x7f09026b;
        public static int tvProfileId           = 0x7f09026c;
        public static int tvProfileEmail        = 0x7f09026a;
        public static int tvProfileMobile       = 0x7f090270;
        public static int tvProfileAddress      = 0x7f090269;
        public static int tvProfileNotes        = 0x7f090272;
        public static int tvProfilePercentage   = 0x7f090273;
        public static int tvProfilePresentCount = 0x7f090274;
        public static int tvProfileAbsentCount  = 0x7f090268;
        public static int tvProfileLateCount    = 0x7f09026e;
        public static int tvProfileLeaveCount   = 0x7f09026f;
        public static int tvProfileJoinDate     = 0x7f09026d;
        public static int rvProfileHistory      = 0x7f0901d2;
        public static int tvEmptyProfileHistory = 0x7f090258;

        // RecyclerViews
        public static int rvGroups             = 0x7f0901ce;
        public static int rvMembers            = 0x7f0901d1;
        public static int rvAttendanceList     = 0x7f0901cc;
        public static int rvRecentActivity     = 0x7f0901d3;
        public static int rvHistoryLogs        = 0x7f0901cf;
        public static int rvHolidays           = 0x7f0901d0;

        // Item TextViews
        public static int tvGroupName          = 0x7f09025c;
        public static int tvGroupDesc          = 0x7f09025a;
        public static int tvGroupMembersCount  = 0x7f09025b;
        public static int tvMarkName           = 0x7f090264;
        public static int tvMarkId             = 0x7f090263;
        public static int tvMemberItemName     = 0x7f090266;
        public static int tvMemberItemInfo     = 0x7f090265;

        // Listing / Search layouts
        public static int tilSearchGroups      = 0x7f090239;
        public static int tilSearchMembers     = 0x7f09023a;
        public static int tvEmptyGroups        = 0x7f090254;
        public static int tvEmptyMembers       = 0x7f090257;
        public static int tvEmptyHistoryLogs   = 0x7f090255;
        public static int tvEmptyAttendance    = 0x7f090252;
        public static int tvEmptyRecent        = 0x7f090259;

        // Item icons and recent activity
        public static int iconContainer        = 0x7f090125;
        public static int ivGroupIcon          = 0x7f090131;
        public static int vStatusIndicator     = 0x7f090283;
        public static int tvRecentName         = 0x7f090277;
        public static int tvRecentGroup        = 0x7f090276;
        public static int tvRecentStatusText   = 0x7f090278;
        public static int tvRecentDate         = 0x7f090275;

        // Group color options
        public static int colorRed             = 0x7f0900ab;
        public static int colorPurple          = 0x7f0900aa;
        public static int colorIndigo          = 0x7f0900a8;
        public static int colorGreen           = 0x7f0900a7;
        public static int colorOrange          = 0x7f0900a9;
        public static int colorBlue            = 0x7f0900a6;
        public static int colorTeal            = 0x7f0900ac;
        public static int colorYellow          = 0x7f0900ad;

        // Attendance buttons (statuses)
        public static int btnPresent           = 0x7f09007f;
        public static int btnAbsent            = 0x7f09005f;
        public static int btnLate              = 0x7f09007a;
        public static int btnLeave             = 0x7f09007b;
        public static int btnHalfDay           = 0x7f09006c;

        // Capture and mark buttons
        public static int btnCapture           = 0x7f090063;
        public static int btnMarkAttendance    = 0x7f09007e;

        // Other buttons
        public static int btnCalendar          = 0x7f090062;
        public static int btnClearAll          = 0x7f090064;

        // Reports and history range
        public static int btnReportsStartDate  = 0x7f090082;
        public static int btnReportsEndDate    = 0x7f090081;
        public static int tvReportsRangeDisplay= 0x7f090279;
        public static int btnHistoryDateRange  = 0x7f09006d;
        public static int tvHistoryDateRangeLabel = 0x7f09025d;
        public static int btnExportCsv         = 0x7f09006a;
        public static int btnExportPdf         = 0x7f09006b;

        // Holidays
        public static int btnDeleteHoliday      = 0x7f090067;
        public static int tvHolidayDate         = 0x7f09025e;
        public static int tvHolidayName         = 0x7f09025f;

        // Calendar
        public static int calendarView           = 0x7f09008a;
        public static int tvCalendarSelectedDate = 0x7f090251;

        // Settings switches
        public static int switchBiometric       = 0x7f090219;
        public static int switchPinLock         = 0x7f09021a;

        // Backup and attendance buttons
        public static int btnCreateBackup      = 0x7f090065;
        public static int btnRestoreBackup     = 0x7f090083;
        public static int btnSelectDate        = 0x7f090087;
        public static int btnMarkAllPresent    = 0x7f09007d;
        public static int btnMarkAllAbsent     = 0x7f09007c;

        // Camera, photos and splash
        public static int viewFinder           = 0x7f090284;
        public static int fabCamera            = 0x7f0900fc;
        public static int ivMarkPhoto          = 0x7f090133;
        public static int ivMemberItemPhoto    = 0x7f090134;
        public static int ivMemberPhoto        = 0x7f090135;
        public static int tvEmptyCalendarLogs  = 0x7f090253;
        public static int cvGroupBadge         = 0x7f0900bc;
        public static int tvTitleGroup         = 0x7f09027a;
        public static int tvTitleMember        = 0x7f09027b;
        public static int tvEmptyHolidays      = 0x7f090256;
        public static int cvProfilePhotoContainer = 0x7f0900bd;
        public static int cvProfilePhotoEdit    = 0x7f0900be;
        public static int ivLogo               = 0x7f090132;
        public static int dot1                 = 0x7f0900d2;
        public static int dot2                 = 0x7f0900d3;
        public static int dot3                 = 0x7f0900d4;
        public static int dot4                 = 0x7f0900d5;
        public static int llSplashContainer    = 0x7f090143;

        // Chips for sorting
        public static int cgSorting             = 0x7f090097;
        public static int chipSortName          = 0x7f09009e;
        public static int chipSortId            = 0x7f09009d;
        public static int chipSortDate          = 0x7f09009c;

        // FABs
        public static int fabAddGroup           = 0x7f0900f9;
        public static int fabAddHoliday         = 0x7f0900fa;
        public static int fabAddMember          = 0x7f0900fb;

        // Charts
        public static int barChart              = 0x7f090056;
        public static int pieChart              = 0x7f0901b4;
        public static int tvAttendanceDateDisplay = 0x7f090250;

        // Lock screen keypad
        public static int btnKey0 = 0x7f09006e;
        public static int btnKey1 = 0x7f09006f;
        public static int btnKey2 = 0x7f090070;
        public static int btnKey3 = 0x7f090071;
        public static int btnKey4 = 0x7f090072;
        public static int btnKey5 = 0x7f090073;
        public static int btnKey6 = 0x7f090074;
        public static int btnKey7 = 0x7f090075;
        public static int btnKey8 = 0x7f090076;
        public static int btnKey9 = 0x7f090077;
        public static int btnKeyBio = 0x7f090078;
        public static int btnKeyDel = 0x7f090079;
        public static int tvLockHint = 0x7f090262;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_header_gradient = 0x7f08007b;
        public static int bg_circle = 0x7f08007a;
        public static int ic_add = 0x7f08008f;
        public static int ic_backup_illustration = 0x7f080092;
        public static int ic_delete_outline = 0x7f08009e;
        public static int ic_check = 0x7f08009a;
        public static int ic_action_export = 0x7f08008d;
        public static int ic_action_import = 0x7f08008e;
        public static int ic_chevron_right = 0x7f08009b;
        public static int bg_spinner_border = 0x7f08007d;
        public static int bg_pill_translucent = 0x7f08007c;
        public static int ic_group_class = 0x7f0800a0;
        public static int ic_group_staff = 0x7f0800a1;
        public static int ic_group_business = 0x7f08009f;
        public static int ic_launcher_background = 0x7f0800a3;
        public static int ic_launcher_foreground = 0x7f0800a4;
        public static int ic_arrow_drop_down = 0x7f080091;
        public static int ic_calendar_outline = 0x7f080093;
        public static int ic_nav_dashboard = 0x7f0800ac;
        public static int ic_nav_groups = 0x7f0800ad;
        public static int ic_nav_mark = 0x7f0800ae;
        public static int ic_nav_members = 0x7f0800af;
        public static int ic_nav_settings = 0x7f0800b0;
        public static int ic_search_outline = 0x7f0800b2;
    }

    public static final class string {
        private string() {}
        public static int app_name                  = 0x7f12001c;
    }

    public static final class menu {
        private menu() {}
        public static int menu_bottom_nav = 0x7f0e0000;
        public static int menu_drawer      = 0x7f0e0001;
    }

    public static final class color {
        private color() {}
        public static int primary             = 0x7f060314;
        public static int primary_container   = 0x7f060315;
        public static int primary_container_dark = 0x7f060316;
        public static int primary_light       = 0x7f06031a;
        public static int primary_dark        = 0x7f060317;
        public static int secondary           = 0x7f060323;
        public static int accent              = 0x7f06001b;
        public static int background          = 0x7f060020;
        public static int background_dark     = 0x7f060021;
        public static int on_background       = 0x7f06030a;
        public static int on_background_dark  = 0x7f06030b;
        public static int on_primary          = 0x7f06030c;
        public static int surface             = 0x7f060328;
        public static int surface_dark        = 0x7f060329;
        public static int surface_variant     = 0x7f06032a;
        public static int surface_variant_dark= 0x7f06032b;
        public static int on_surface          = 0x7f06030d;
        public static int on_surface_dark     = 0x7f06030e;
        public static int on_surface_variant  = 0x7f06030f;
        public static int on_surface_variant_dark = 0x7f060310;
        public static int outline             = 0x7f060311;
        public static int absent              = 0x7f060019;
        public static int absent_light        = 0x7f06001a;
        public static int present             = 0x7f060312;
        public static int present_light       = 0x7f060313;
        public static int late                = 0x7f060075;
        public static int late_light          = 0x7f060076;
        public static int leave               = 0x7f060077;
        public static int leave_light         = 0x7f060078;
        public static int half_day            = 0x7f060070;
        public static int half_day_light      = 0x7f060071;
        public static int group_red           = 0x7f06006d;
        public static int group_yellow        = 0x7f06006f;
        public static int group_purple        = 0x7f06006c;
        public static int group_indigo        = 0x7f06006a;
        public static int group_blue          = 0x7f060068;
        public static int group_green         = 0x7f060069;
        public static int group_orange        = 0x7f06006b;
        public static int group_teal          = 0x7f06006e;
        public static int grey_50             = 0x7f060066;
        public static int grey_200            = 0x7f060064;
        public static int grey_400            = 0x7f060065;
        public static int grey_600            = 0x7f060067;
        public static int black               = 0x7f060027;
        public static int white               = 0x7f060334;
        public static int ic_launcher_background = 0x7f060074;
        public static int nav_item_color_state= 0x7f060307;
    }

    public static final class style {
        private style() {}
        public static int Theme_MyAttendance = 0x7f130274;
        public static int Widget_MyAttendance_Toolbar = 0x7f130466;
    }

    public static final class navigation {
        private navigation() {}
        public static int nav_graph = 0x7f100000;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_paths = 0x7f150002;
    }
}
