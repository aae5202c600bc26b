/*
 * Reads survey answer counts for eleven spreadsheet rows, turns each row's five answer categories
 * into percentages of the row total, and draws an interactive map with a bar chart and a side
 * panel for the region under the mouse. setup loads the font, spreadsheet, overlay and background
 * images and fills the per-row arrays once. Each draw frame first renders the panel and bars for
 * NameNo, then maps rollover to a background and a row, then calls map, which sets rollover again
 * from the mouse. So a hover change shows one frame later, and rollover, NameNo and
 * backgroundImage are the state shared between the two.
 */
import de.bezier.data.XlsReader;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class imageTest extends PApplet{

int[] Xs = new int[50];
int[] Ys = new int[50];
/**
 * Number of spreadsheet rows read; it sizes every per-row array, so row indices run 0 to 10.
 */
int numD = 11;


/**
 * Row 10 is the off-map state: draw blanks the name and hides the percentages for it.
 */
int NameNo = 10;
String[] Names = new String[numD];

float[] sAgree = new float[numD];
float[] agree = new float[numD];
float[] neutral = new float[numD];
float[] disagree = new float[numD];
float[] sDisagree = new float[numD];

XlsReader reader;

int numImages =11;
int bgImages = 10;

/**
 * Indices 0 to 9 are per-region highlight overlays; index 10 is the whole map drawn beneath them.
 */
PImage[] img = new PImage[numImages];
PImage[] bgImg = new PImage[bgImages];
PImage backgroundImage;

PFont myFont;

float mapX = 0.0f;
float mapY = 0.0f;
float mapW = 500.0f;
float mapH = 500.0f;

/**
 * Region index 0 to 9 under the mouse, or 10 when outside the map bounds. It starts at 0, and it
 * keeps its last value when the mouse is inside the bounds but in no region rectangle.
 */
int rollover;

 
   int bp = 35; //x position of the bar chart
   int spacing = 10;
   int bw = 18;
   int len = 20;
   int bh = 120;
  
public void setup() {
		
			
	size(1000,600);
        
        
        myFont = createFont("BebasNeue.otf", 30);
        
     
         
        reader = new XlsReader(this,"10_Survey.xls");
    
  // Centres the map horizontally and puts its centre at height/1.7. With a 1000x600 window, mapX =
  // 500-250 = 250 and mapY ≈ 352.9-250 = 102.9.
  mapX = (width/2)-(mapW/2);
  mapY = (height/1.7f)-(mapH/2);
     
  for (int i = 0; i < numImages; i++){
  img[i] = loadImage((i+1)+"_GP_Boundaries.png");

	  }
        
        for (int i = 0; i < bgImages; i++){
  bgImg[i] = loadImage((i+1)+"_bg.jpg");
  // After the loop this holds the last file loaded, 10_bg.jpg, until draw's switch replaces it.
  backgroundImage = loadImage((i+1)+"_bg.jpg");
 
	  }
        

  // rows 38..48 hold the region name and response counts; column 8 is the total
  for (int i = 38; i < 49; i++){
  Names[i-38] = reader.getString(i, 2);
  // Each category is divided by the column 8 total. For example, 30 of 120 gives 25.0, and a zero
  // total gives NaN or Infinity under float division.
  sAgree[i-38]=(reader.getFloat(i,3)/reader.getFloat(i,8))*100;
    agree[i-38]=(reader.getFloat(i,4)/reader.getFloat(i,8))*100;
    neutral[i-38]=(reader.getFloat(i,5)/reader.getFloat(i,8))*100;
    disagree[i-38]=(reader.getFloat(i,6)/reader.getFloat(i,8))*100;
    sDisagree[i-38]=(reader.getFloat(i,7)/reader.getFloat(i,8))*100;
    
    //rounding the nos
    
        sAgree[i-38] = rounded(sAgree[i-38], 2);
        agree[i-38] = rounded(agree[i-38], 2);
        neutral[i-38] = rounded(neutral[i-38], 2);
        disagree[i-38] = rounded(disagree[i-38], 2);
        sDisagree[i-38] = rounded(sDisagree[i-38], 2);
    
    
	  }

  println(Names[10]);
  
  
 
  
  
  
	
}

public void draw() {
  strokeWeight(0.0f);
  tint(255);
  // Nothing else clears the frame, so this full image has to come first.
  image(backgroundImage, 0, 0);
  
  
 
//background info
  fill(0);
  rect(752, 0, 220, 600);
  
  //question box
  fill(232,143,12,180);
  rect(60, 140, 200, 320);
  fill(255);
  
  

  //fonts
  //text
  textFont(myFont);
  text(" DOES OUR PROVINCE TRUST ITSELF?", 5, 30);
  textSize(33);
  text("'BLACK PEOPLE AND WHITE PEOPLE WILL NEVER REALLY TRUST EACH OTHER' ", 10, 90);
  textSize(24);
  text("A VISUALISATION OF THE RESPONSES TO THE STATEMENT MADE IN THE GCRO QUALITY OF LIFE SURVEY:", 10, 55);
   if (NameNo < numD) {
  textSize(28);
  // Category labels are still drawn for row 10.
  if (NameNo == 10){
	 text(" ", 760, 250);
	  }
	  else {
  text(Names[NameNo], 760, 250);
  textSize(18);
  text(sDisagree[NameNo] +" %", 900, 350);
  text(disagree[NameNo] +" %", 900, 380);
  text(neutral[NameNo] +" %", 900, 410);
  text(agree[NameNo] +" %", 900, 440);
  text(sAgree[NameNo] +" %", 900, 470);
	  }
  textSize(18);
  text("Strongly Disagree", 760, 350);
  text("Disagree", 760, 380);
  text("Neutral", 760, 410);
  text("Agree", 760, 440);
  text("Strongly Agree", 760, 470);
  
   }
 
 
 pushMatrix();
 // bar chart of the selected region's responses, bars grow upwards
	
	
	   translate(bp+40,300);
        fill(0);
        // Negative heights make bars rise from the baseline at y=300, at 3 px per percent, so 100%
        // gives a 300 px bar. Bars start 40 px apart.
        rect(0, 0, bw, sDisagree[NameNo]*(-3));
        rect(0+(spacing*4), 0, bw, disagree[NameNo]*(-3));
        rect(0+(spacing*8), 0, bw, neutral[NameNo]*(-3));
        rect(0+(spacing*12), 0, bw, agree[NameNo]*(-3));
        rect(0+(spacing*16), 0, bw, sAgree[NameNo]*(-3));
  
  
   
        // After a quarter turn, negative y moves right, so the offsets -2, -42 … -162 line the
        // labels up under the bars 40 px apart.
        rotate(PI/2);
        fill(255);
         smooth();
       
       
       textSize(18);
       text("Strongly Disagree", 10, -2);
       text("Disagree", 10, -42);
       text("Neutral", 10, -82);
       text("Agree", 10, -122);
       text("Strongly Agree", 10, -162);
       

  popMatrix();


// pick the background and the data row for the region under the mouse
switch(rollover){
	
	case 0:
	backgroundImage = bgImg[0];
        NameNo =9;
	break;
	
	case 1:
	backgroundImage = bgImg[1];
        NameNo =3;
	break;
	
	case 2:
	backgroundImage = bgImg[2];
        NameNo =8;
	break;
	
	case 3:
	backgroundImage = bgImg[3];
        NameNo =7;
	break;
	
	case 4:
	backgroundImage = bgImg[4];
        NameNo =2;
	break;
	
	case 5:
	backgroundImage = bgImg[5];
        NameNo =1;
	break;
	
	case 6:
	backgroundImage = bgImg[6];
        NameNo =0;
	break;
	
	case 7:
	backgroundImage = bgImg[7];
        NameNo =5;
	break;
	
	case 8:
	backgroundImage = bgImg[8];
        NameNo =4;
	break;
	
	case 9:
	backgroundImage = bgImg[9];
        NameNo =6;
	break;
	
	default:
	 NameNo = 10;
	backgroundImage = bgImg[0];
	break;
}

	
	// This must follow the switch, because it sets rollover for the next frame.
	map(mapX,mapY,mapW,mapH);
	

	

}

// draws the map and highlights the region under the mouse
public void map(float x,float y, float w, float h){
   

    // Stays fully transparent unless a region matches.
    int color =  color(255,255,255,0);
	
	// Later tests overwrite earlier ones, so where rectangles overlap the last match wins. With
	// the map at (250, 102.9), region 0 covers x 500–750 and y 102.9–311.2.
	if(mouseX>x+(w/2)&&mouseX<x+w&&mouseY>y&&mouseY<y+(h/2.4f)){
		rollover = 0;
		color = color(232,44,12,150);
	}
	if(mouseX>x+(w/5.7f)&&mouseX<x+(w/2.6f)&&mouseY>y+(h/2.5f)&&mouseY<y+(h/1.9f)){
		rollover = 1;
		color = color(245,107,0,150);
	}
	if(mouseX>x+(w/2.6f)&&mouseX<x+(w/2)&&mouseY>y+(h/2.4f)&&mouseY<y+(h/1.5f)){
		rollover = 2;
		color = color(130,25,7,150);
	}
	if(mouseX>x+(w/2)&&mouseX<x+(w/1.4f)&&mouseY>y+(h/2.4f)&&mouseY<y+(h/1.5f)){
		rollover = 3;
		color = color(232,44,12,150);
	}
	if(mouseX>x+(w/1.8f)&&mouseX<x+(w/1.16f)&&mouseY>y+(h/1.65f)&&mouseY<y+(h/1.2f)){
		rollover = 4;
		color = color(245,107,0,150);
	}
	if(mouseX>x+(w/2.6f)&&mouseX<x+(w/1.8f)&&mouseY>y+(h/1.4f)&&mouseY<y+(h)){
		rollover = 5;
		color = color(130,25,7,150);
	}
	if(mouseX>x+(w/3.7f)&&mouseX<x+(w/2.6f)&&mouseY>y+(h/1.35f)&&mouseY<y+(h/1.1f)){
		rollover = 6;
		color = color(232,44,12,150);
	}
	if(mouseX>x+(w/4.7f)&&mouseX<x+(w/3.7f)&&mouseY>y+(h/1.55f)&&mouseY<y+(h/1.3f)){
		rollover = 7;
		color = color(245,107,0,150);
	}
	if(mouseX>x+(w/5.5f)&&mouseX<x+(w/3.5f)&&mouseY>y+(h/1.9f)&&mouseY<y+(h/1.6f)){
		rollover = 8;
		color = color(130,25,7,150);
	}
		if(mouseX>x&&mouseX<x+(w/5)&&mouseY>y+(h/1.8f)&&mouseY<y+(h/1.2f)){
		rollover = 9;
		color = color(232,44,12,150);
	}
		// This test is checked last, so it overrides every region. Its edges are inclusive, while
		// the region tests use exclusive edges.
		if(mouseX>=w+x||mouseX<=x||mouseY>=h+y||mouseY<=y){
		rollover = 10;
		color = color(245,107,0,150);
	}

tint(200.0f,200.0f,200.0f,160.0f);
img[10].resize(parseInt(w), parseInt(h));
image(img[10], x,y );  


// Only regions 0 to 9 get a highlight overlay, tinted with that region's colour.
if (rollover<=9){
tint(color);
img[rollover].resize(parseInt(w), parseInt(h));
image(img[rollover], x,y );  
  }
  
  

	
}


// truncates value to the given number of decimal places
public float rounded(float value, int places) {
  // parseInt drops the fraction toward zero, so this truncates rather than rounds: 12.3456 becomes
  // 1234.56, then 1234, then 12.34.
  return (parseInt(value*pow(10,places)))/pow(10,places);
}


  static public void main(String args[]) {
    // Launches the sketch full screen, with any command-line arguments appended after these.
    String[] appletArgs = {"--full-screen", "--bgcolor=#666666", "--stop-color=#cccccc", "imageTest" };
    if (args != null) {
       PApplet.main(concat(appletArgs, args));
    } else {
       PApplet.main(appletArgs);
    }
  }

  
}
