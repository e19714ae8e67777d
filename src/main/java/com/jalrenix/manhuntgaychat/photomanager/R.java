package com.jalrenix.manhuntgaychat.photomanager;

public final class R {
    private R() {}
    
    public static final class id {
        private id() {}
        public static final int grid_empty_root=0x7f0a0222;
        public static final int imageEmptyViewGridManager=0x7f0a024f;
        public static final int titleEmptyViewGridManager=0x7f0a0521;
    }
    
    public static final class layout {
        private layout() {}
        public static final int view_grid_item_empty=0x7f0d0188;
    }
    
    public static final class color {
        private color() {}
        public static final int empty_view_background=0x7f0600c3;
        public static final int empty_view_background_gradient_start=0x7f0600c4;
        public static final int empty_view_text_color=0x7f0600c5;
    }
    
    public static final class string {
        private string() {}
        public static final int drag_or_upload_a_photo=0x7f120204;
    }
    
    public static final class drawable {
        private drawable() {}
        public static final int shape_grid_empty_back=0x7f08023e;
    }
}
