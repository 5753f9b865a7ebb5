/*
 * Draws a worksheet on shifting a parabola: a centred panel with a coordinate grid, two curves,
 * their equations and instructions, and it animates one curve toward the other on touch. Every
 * shape is placed at an offset of half the view width minus 240 and half the height minus 343, so
 * the panel stays centred on any screen size. onDraw uses the shift values a and b to draw the
 * moving curve y=(x-a)^2+b beside the fixed curve y=(x+7)^2-9, then updates a and b according to
 * flag. onTouchEvent only advances flag and requests a redraw, so all motion happens inside onDraw
 * by calling invalidate again.
 */
package jp.raltarex.wuena.mytwokansu1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyTwokansu1 extends View {
    //変数宣言
    int flag = 0;
    /**
     * Horizontal and vertical shift of the moving curve. onDraw lowers them by 0.1 per frame while
     * flag is 1 and resets both to zero while flag is 0.
     */
    double a = 0.0,b = 0.0;
    /**
     * Current and previous plotted point in panel pixels, used to join consecutive samples with
     * line segments.
     */
    int px,py;
    int oldpx,oldpy;
    /**
     * Counts the samples drawn in the current curve; zero means the first point, which has no
     * previous point to connect to.
     */
    int fg;
    double x,y;
    //コンストラクタ
    public MyTwokansu1(Context context) {
        super(context);
    }
    public MyTwokansu1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyTwokansu1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    //画面表示
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画面を白で塗りつぶす
        canvas.drawColor(Color.WHITE);
        //画面の背景の四角を薄い青で書く
        Paint mypnt = new Paint();
        //四角の色・透明度を設定
        mypnt.setColor(Color.BLUE);
        mypnt.setAlpha(50);
        //画面の中心に背景の四角を描画
        canvas.drawRect(getWidth()/2-240+10,getHeight()/2-343+10,getWidth()/2-240+470,getHeight()/2-343+675,mypnt);
        //四角の枠を書く
        mypnt.setAlpha(10000);
        mypnt.setColor(Color.BLUE);
        // Two passes with insets 0 and 1 give a frame two pixels thick.
        for (int i = 0; i < 2; i++){
            canvas.drawLine(getWidth()/2-240+10+i,getHeight()/2-343+10+i,getWidth()/2-240+10+i,getHeight()/2-343+675-i,mypnt);
            canvas.drawLine(getWidth()/2-240+10+i,getHeight()/2-343+675-i,getWidth()/2-240+470-i,getHeight()/2-343+675-i,mypnt);
            canvas.drawLine(getWidth()/2-240+470-i,getHeight()/2-343+675-i,getWidth()/2-240+470-i,getHeight()/2-343+10+i,mypnt);
            canvas.drawLine(getWidth()/2-240+470-i,getHeight()/2-343+10+i,getWidth()/2-240+10+i,getHeight()/2-343+10+i,mypnt);
        }
        //座標の四角を塗りつぶす
        mypnt.setColor(Color.BLACK);
        // A black rectangle and then a white one inset by one pixel leave a one-pixel black border
        // around the plot area, which spans 90 to 390 across and 100 to 400 down.
        canvas.drawRect(getWidth()/2-240+90,getHeight()/2-343+100,getWidth()/2-240+390,getHeight()/2-343+400,mypnt);
        mypnt.setColor(Color.WHITE);
        canvas.drawRect(getWidth()/2-240+90+1,getHeight()/2-343+100+1,getWidth()/2-240+390-1,getHeight()/2-343+400-1,mypnt);
        //x軸(水平)を描画する
        mypnt.setColor(Color.BLACK);
        // The graph origin is at panel point (240, 250) and one unit equals 10 pixels, so the tick
        // loops below step by 10.
        canvas.drawLine(getWidth()/2-240+10+90,getHeight()/2-343+160+90,getWidth()/2-240+380,getHeight()/2-343+160+90,mypnt);
        canvas.drawLine(getWidth()/2-240+380,getHeight()/2-343+160+90,getWidth()/2-240+380-5,getHeight()/2-343+160+90-5,mypnt);
        canvas.drawLine(getWidth()/2-240+380,getHeight()/2-343+160+90,getWidth()/2-240+380-5,getHeight()/2-343+160+90+5,mypnt);
        //y軸(垂直)を描画する
        canvas.drawLine(getWidth()/2-240+150+90,getHeight()/2-343+110,getWidth()/2-240+150+90,getHeight()/2-343+390,mypnt);
        canvas.drawLine(getWidth()/2-240+150+90,getHeight()/2-343+110,getWidth()/2-240+150+90+5,getHeight()/2-343+110+5,mypnt);
        canvas.drawLine(getWidth()/2-240+150+90,getHeight()/2-343+110,getWidth()/2-240+150+90-5,getHeight()/2-343+110+5,mypnt);
        //x軸の目盛りを描画する
        for(int i=110;i<380;i=i+10){
            canvas.drawLine(getWidth()/2-240+i,getHeight()/2-343+160+90-3,getWidth()/2-240+i,getHeight()/2-343+160+90+3,mypnt);
        }
        //y軸の目盛りを描画する
        for(int i=120;i<390;i=i+10){
            canvas.drawLine(getWidth()/2-240+150+90-3,getHeight()/2-343+i,getWidth()/2-240+150+90+3,getHeight()/2-343+i,mypnt);
        }
        //目盛りの数字を描画する
        canvas.drawText("5",getWidth()/2-240+290-3,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("10",getWidth()/2-240+340-6,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("ｘ",getWidth()/2-240+375,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("O",getWidth()/2-240+230-3,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("-5",getWidth()/2-240+190-3,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("-10",getWidth()/2-240+140-6,getHeight()/2-343+260+5,mypnt);
        canvas.drawText("5",getWidth()/2-240+220+5,getHeight()/2-343+200+5,mypnt);
        canvas.drawText("10",getWidth()/2-240+220,getHeight()/2-343+150+5,mypnt);
        canvas.drawText("ｙ",getWidth()/2-240+220,getHeight()/2-343+110+5,mypnt);
        canvas.drawText("-5",getWidth()/2-240+220,getHeight()/2-343+300+5,mypnt);
        canvas.drawText("-10",getWidth()/2-240+220-5,getHeight()/2-343+350+5,mypnt);
        //y=x平方 の式を画面に表示
        mypnt.setColor(Color.BLUE);
        canvas.drawText("ｙ＝ｘ　",getWidth()/2-240+300-20,getHeight()/2-343+120,mypnt);
        canvas.drawText("2",getWidth()/2-240+315-3+1,getHeight()/2-343+120-5,mypnt);
        //y=x平方の放物線を描画
        fg=0;
        // Sampling from a-3.6 to a+3.7 in steps of 0.1 keeps the window centred on the vertex, so
        // the visible arc moves with the shift; at a=0 the ends reach y of about 12.96.
        for(x=a-3.6;x<=a+3.7;x=x+0.1) {
            //グラフの関数//////////////////////////////////////////////////////////////
            //描画したい放物線の関数を入力します
            //現在はy=(x-a)平方+b
            //a,bは平行移動用の変数なので、yの式のxやx平方にa、他の数にbを加えればあとは
            //タッチによって自動で平行移動された放物線が出来る
            y=(x-a)*(x-a)+b;
            // Maps graph units to panel pixels, with y flipped because screen y grows downward;
            // the int cast truncates, so x=-3.6, y=12.96 gives px=204, py=120.
            px=(int)((90+150)+x*10.0);
            py=(int)((160+90)-y*10.0);
            // The first sample is drawn as a zero-length line; each later sample is joined to the
            // previous point.
            if(fg==0){
                canvas.drawLine(getWidth()/2-240+px,getHeight()/2-343+py,getWidth()/2-240+px,getHeight()/2-343+py,mypnt);
            }else{
                canvas.drawLine(getWidth()/2-240+oldpx,getHeight()/2-343+oldpy,getWidth()/2-240+px,getHeight()/2-343+py,mypnt);
            }
            oldpx=px;
            oldpy=py;
            fg++;
        }
        //第二の式を表示
        mypnt.setColor(Color.BLUE);
        canvas.drawText("ｙ＝(ｘ+7)　－９",getWidth()/2-240+100+10,getHeight()/2-343+160+210-5,mypnt);
        canvas.drawText("2",getWidth()/2-240+90+70+10-3+1,getHeight()/2-343+160+210-5-5,mypnt);
        //第２のy=(x+7)平方-9 の放物線を描画
        fg=0;
        // The fixed curve uses the same window width as the moving one, centred on its vertex
        // x=-7, so the two arcs line up when the shift completes.
        for(x=-10.6;x<=-3.3;x=x+0.1){
            //グラフの関数//////////////////////////////////////////////////////////////
            //描画したい放物線の関数を入力します
            //現在はy=(x+7)平方-9
            y=(x+7)*(x+7)-9;
            px=(int)((90+150)+x*10.0);
            py=(int)((160+90)-y*10.0);
            if(fg==0){
                canvas.drawLine(getWidth()/2-240+px,getHeight()/2-343+py,getWidth()/2-240+px,getHeight()/2-343+py,mypnt);
            }else{
                canvas.drawLine(getWidth()/2-240+oldpx,getHeight()/2-343+oldpy,getWidth()/2-240+px,getHeight()/2-343+py,mypnt);
            }
            oldpx=px;
            oldpy=py;
            fg++;
        }
        //座標の四角の左と上の枠を描き直す
        mypnt.setColor(Color.BLACK);
        // These edges are drawn after both curves so they stay on top of any curve segment that
        // crosses them.
        canvas.drawLine(getWidth()/2-240+90,getHeight()/2-343+100,getWidth()/2-240+90,getHeight()/2-343+400,mypnt);
        canvas.drawLine(getWidth()/2-240+90,getHeight()/2-343+100,getWidth()/2-240+390,getHeight()/2-343+100,mypnt);
        //final、上のタイトルを表示
        mypnt.setColor(Color.BLUE);
        mypnt.setTextSize(25f);
        canvas.drawText("",getWidth()/2-240+60,getHeight()/2-343+65,mypnt);
        canvas.drawText("【ｙ＝(ｘ＋７) －９ のｸﾞﾗﾌの平行移動】",getWidth()/2-240+60-30-17,getHeight()/2-343+65,mypnt);
        canvas.drawText("2",getWidth()/2-240+170+5+1+2,getHeight()/2-343+50,mypnt);
        //final、下の説明文を表示
        mypnt.setColor(Color.BLUE);
        mypnt.setTextSize(19f);
        canvas.drawText("ｙ＝(ｘ＋７)^2 －９のｸﾞﾗﾌは、ｙ＝ｘ^2 のｸﾞﾗﾌ",getWidth()/2-240+30+18,getHeight()/2-343+440,mypnt);
        canvas.drawText("をｘ軸方向に－７だけ、ｙ軸方向に－９だけ、",getWidth()/2-240+30,getHeight()/2-343+440+25,mypnt);
        canvas.drawText("平行移動したものであることを観察してみよう。",getWidth()/2-240+30,getHeight()/2-343+440+50,mypnt);
        //final、最後の説明を表示
        mypnt.setColor(Color.BLACK);
        mypnt.setTextSize(19f);
        canvas.drawText("※ 画面をﾀｯﾁすると、ｙ＝ｘ^2 のｸﾞﾗﾌが動きます。",getWidth()/2-240+50-20,getHeight()/2-343+550-5,mypnt);
        canvas.drawText("※ もう一度タッチすると止まります。",getWidth()/2-240+50-20,getHeight()/2-343+550+25-5,mypnt);
        canvas.drawText("※ 更にタッチすると初期化されます。",getWidth()/2-240+50-20,getHeight()/2-343+550+50-5,mypnt);
        canvas.drawText("※ 画面が暗くなったらタイトルバーをタッチ！",getWidth()/2-240+50-20,getHeight()/2-343+550+75-5,mypnt);
        //final、下のcopy right表示
        mypnt.setColor(Color.BLUE);
        mypnt.setTextSize(19f);
        canvas.drawText("Copyright(C) Y.Kato 2019.11",getWidth()/2-240+110,getHeight()/2-343+650,mypnt);
        //実際にグラフを動かす部分
        if (flag==1){
            if(a>=-6.9) {
                a=a-0.1;
            }else{
                if(b>=-8.9){
                    b=b-0.1;
                }
            }
            invalidate();
        } else if (flag==0) {
            a=0.0;
            b=0.0;
            invalidate();
        }
    }
    //タッチしたときの部分
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Each touch steps flag from 0 to 1 to 2 and back to 0: start, stop, reset.
        flag++;
        flag = flag % 3;
        invalidate();
        // Returning false on the down event means Android sends no further events of that gesture
        // here, so one touch advances flag only once.
        return false;
    }
}
