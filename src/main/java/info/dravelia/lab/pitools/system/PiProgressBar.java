/*
 * Wraps an ASCII-style ProgressBar from the tongfei library and forwards start, step, stepTo and
 * stop to it.
 */
package info.dravelia.lab.pitools.system;

import java.util.ArrayList;
import java.util.List;

import me.tongfei.progressbar.ProgressBar;
import me.tongfei.progressbar.ProgressBarStyle;

public class PiProgressBar {
    private ProgressBar pb;
    
    /**
     * max is the step count that the bar treats as complete.
     */
    public PiProgressBar(String title, long max){
        pb = new ProgressBar(title, max, ProgressBarStyle.ASCII);
    } 
        
    public void start(){
        pb.start();
    }
    
    public void stop(){
        pb.stop();
    }
    
    public void step(){
        pb.step();
    }
    
    public void stepTo(long n){
        pb.stepTo(n);
    }
    
    /**
     * Times filling a list with ten million strings, first with a progress step per item and then
     * without, and prints the first timing minus the second.
     */
    public static void main(String[] args){
        List<String> l = new ArrayList<>();
        Benchmark ben = new Benchmark();
        int size = 10000000;
        
        PiProgressBar progress = new PiProgressBar("test piprogressBar", size);
        progress.start();
        
        ben.go();
        for (int i = 0; i < size; i++) {
            progress.step();
            l.add(""+i);
        }
        
        progress.stop();
        ben.stop();
        System.out.println(ben.showValue());
        
        l = new ArrayList<>();
        long results = ben.getValue();
        
        ben.go();
        for (int i = 0; i < size; i++) {
           l.add(""+i);
        }
        ben.stop();
        
        System.out.println(ben.showValue());
        results = results - ben.getValue();
        
        System.out.println("Dif:" + results);
    }
}
