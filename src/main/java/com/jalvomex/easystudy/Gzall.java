/*
 * Tracks a word position saved under key "gzid" in the preferences file "ttt" and shows the
 * matching page number in an editable field, at 77 positions per page and at most 36 pages.
 * onCreate restores the position and works out its page. Horizontal flings on the root layout step
 * the number in the field forward or back, wrapping between 1 and 36. onActivityResult takes a new
 * position from the "gzallid" extra of a returned Intent, saves it, refreshes the page number and
 * passes the request on to the share service's SSO handler. Back opens Easymain and finishes this
 * screen.
 */
package com.jalvomex.easystudy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvono.vip.feng.ui.DevInstance;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.jalvomex.common.ActivityHelper;

public class Gzall extends Activity implements GestureDetector.OnGestureListener,View.OnTouchListener{
	

	EditText pageField;
	int page=1;//current page
	int pageCount=1;//page of the saved position
	int index=0;
    /**
     * Word position as a string; it is set from the restored position in onCreate and from the
     * "gzallid" extra in onActivityResult.
     */
    String selectedId="0";
    int position =0;
    private ActivityHelper helper; 
    private DevInstance devInstance;
    UMSocialService shareService;    
    RelativeLayout rootLayout;
    Handler handler = new Handler();
    
    
    GestureDetector gestureDetector;
    /**
     * A fling counts once horizontal travel exceeds 10 pixels; with a velocity threshold of 0, any
     * nonzero horizontal speed passes.
     */
    private int swipeDistance = 10;
    private int swipeVelocity = 0;
	
    
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.gzall);  
        helper = new ActivityHelper(this);  
        helper.attach(this);  
        helper.init();  
        
       
        /*
         * page and word arrangement
         */
    	position=loadId()+1;	
    	// position is the stored value plus one. With nothing stored, loadId returns 1, so
    	// position is 2, index is 1 and selectedId is "1".
    	pageCount=position/77;
    	index=position-1;
    	selectedId=String.valueOf(index);
        // Turns a position into a page of 77, capped at 36 (36 × 77 = 2772). Positions 1 to 77
        // give page 1; 154 gives 154/77 = 2; 155 gives 155/77 + 1 = 3; 3000 gives 36.
        if(position<=77)
        pageCount=1;
        else if(position>77&&position<=2772&&position%77==0)
    	pageCount=position/77;
    	else if(position>2772)
    		pageCount=36;
    	else
    		pageCount=position/77+1;
        page=pageCount;
       
        
        //gesture definition
        
        gestureDetector = new GestureDetector(this);
        rootLayout=(RelativeLayout)findViewById(R.id.RelativeLayout1);
        // Making the layout long-clickable lets its own touch handling claim each gesture even
        // though onDown returns false. Later move and up events then still reach onTouch, so the
        // detector can recognize a fling.
        rootLayout.setOnTouchListener(this);
        rootLayout.setLongClickable(true);
        
        pageField=(EditText)findViewById(R.id.gzallselect);
        pageField.setText(String.valueOf(page));
    
        
        
        
        /*
         * interstitial ad arrangement
         */
        devInstance = DevInstance.getInstance();
        devInstance.initialize(this, "YOUR_DEV_APP_KEY", "mumayi");
        LinearLayout  interLinearLayout = (LinearLayout ) this.findViewById(R.id.interGELinearLayout);
    	devInstance.loadInterDev(10, 2,interLinearLayout);
    	
    	
    	/*
    	 * share definition
    	 */
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
    	
    	/*
    	 * Button process
    	 */

        
        Button shareButton=(Button)this.findViewById(R.id.sharebt1);
        shareButton.setOnClickListener(new GzallShareClickListener(this));
        
    	Button backButton =(Button)this.findViewById(R.id.gzallback);
    	backButton.setOnClickListener(new BackToEasymainListener(this));
    	
    	Button downButton=(Button)this.findViewById(R.id.gzallfirst);
    	downButton.setOnClickListener(new DecrementPageListener(this));
    	
    	
    	Button upButton=(Button)this.findViewById(R.id.gzallnext);
    	upButton.setOnClickListener(new CounterUpClickListener(this));
    	
    	Button goButton=(Button)this.findViewById(R.id.gzallgo);
    	goButton.setOnClickListener(new StartWordClickListener(this));
    	
    	
    }  
    
    //Intercept back button to Easymain
    @Override
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back starts Easymain and finish removes this screen; returning true skips the
            // default handling.
            Intent it = new Intent(Gzall.this,Easymain.class);
            
            startActivity(it);
            
            finish();
            

            return true;
        } 

        else
        	return super.onKeyDown(keyCode, event);

        }
    
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		// Left swipe (start point right of the end point) moves to the next page; the mirrored
		// test below moves to the previous one.
		if(e1.getX()-e2.getX()>swipeDistance&&Math.abs(velocityX)>swipeVelocity)
		{
			// At most nine digits keeps Integer.valueOf inside the int range, since 999,999,999 is
			// below 2^31.
			if(!pageField.getText().toString().trim().matches("[0-9]{1,9}"))
				page=0;
			else if(!pageField.getText().toString().equals("")){
				page=Integer.valueOf(pageField.getText().toString().trim())+0;
			}
			
			// Example: "36" becomes 37 and wraps to 1, "12" becomes 13, and "100" becomes 101 and
			// also wraps to 1.
			page++;
			
			// Wraps from past page 36 back to 1. An empty or non-numeric field gives 0, then 1.
			if(page>=37)
				page=1;

			pageField.setText(String.valueOf(page));
			
		
		}
		else if(e2.getX()-e1.getX()>swipeDistance&&Math.abs(velocityX)>swipeVelocity)
		{
			
			// An empty or non-numeric field becomes 1 so that the step below wraps it to page 36.
			if(!pageField.getText().toString().trim().matches("[0-9]{1,9}"))
				page=1;
			else if(!pageField.getText().toString().equals("")){
				page=Integer.valueOf(pageField.getText().toString().trim())+0;
			}
			
			// "1" steps to 0 and wraps to 36. A value above 37 only steps down by one, so "100"
			// becomes 99.
			page--;
			
			if(page<=0)
				page=36;

			pageField.setText(String.valueOf(page));
			
		}
		return false;
	}

	
	
	
	public void onLongPress(MotionEvent e) {		
	}

	
	
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		return false;
	}

	
	
	public void onShowPress(MotionEvent e) {
		
		
	}

	
	
	public boolean onSingleTapUp(MotionEvent e) {
		
		return false;
	}


    

    
	
	public boolean onTouch(View v, MotionEvent event) {
		
		// The detector's result decides whether this listener consumes the event, and the detector
		// then calls onFling.
		return gestureDetector.onTouchEvent(event);
	}



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a returned "gzallid", selectedId keeps its previous value (initially the restored
        // one) and the page is recomputed from that.
        if(data!=null&&data.getStringExtra("gzallid")!=null){
        // A returned extra replaces the position and is saved immediately. A value that is not a
        // decimal integer makes Integer.valueOf throw NumberFormatException.
        selectedId = data.getStringExtra("gzallid");
     
        
        saveId(Integer.valueOf(selectedId));
        }
        // Page from the same 77-per-page rule as in onCreate; selectedId "200" gives position 201
        // and page 201/77 + 1 = 3.
        position=Integer.valueOf(selectedId)+1;     
        pageCount=position/77;
    	index=position-1;
        if(position<=77)
        pageCount=1;
        else if(position>77&&position<=2772&&position%77==0)
    	pageCount=position/77;
    	 else if(position>2772)
    		pageCount=36;
    	else
    		pageCount=position/77+1;

        
        // Only the text field is updated, not page; onFling reads the page back from this text, so
        // the next swipe starts from the new value.
        pageField.setText(String.valueOf(pageCount));
        
        /*
         * share SSO callback
         */
        
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        // The SSO callback is forwarded only when the share service has a handler for this request
        // code.
        if(ssoHandler != null){ 
        	ssoHandler.authorizeCallBack(requestCode, resultCode, data);  
        	}
    }
    
	//save selected word position
		public void saveId(int id){
			
			SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			
			editor.putInt("gzid", id);
			
			editor.commit();
		
		}

		//load selected word position
		public int loadId(){
			SharedPreferences sp = this.getSharedPreferences("ttt", MODE_PRIVATE);
			// A missing key and a stored 0 both come back as 1.
			int start = sp.getInt("gzid", 0);
			if(start==0)
				start=1;
			else if(start==0)
				start=0;
			return start;
		}

}
