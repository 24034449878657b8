package com.dalnolix.adouble.utils.midiutils;

import com.dalnolix.adouble.midi.MidiFile;
import com.dalnolix.adouble.midi.MidiTrack;
import com.dalnolix.adouble.midi.event.MidiEvent;
import com.dalnolix.adouble.midi.event.Tempo;
import com.dalnolix.adouble.midi.event.TimeSignature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays a MidiFile in time: a thread takes the events of all tracks in tick order, sleeps until
 * each is due at the tempo of the Tempo events passed so far (read again at every step, so a
 * setBpm while playing applies at once) and hands it to the listeners registered for its class.
 * A MetronomeTick goes out at every beat of the current time signature. A pass ends at End of
 * Track, but not before the time given to setTime.
 */
public class MidiProcessor {

    public interface IListen {
        /**
         * Told the playing time in ms at every step; the answer is not used.
         */
        long getTime(long time);
    }

    private static final long STEP_MS = 100;

    private final int mResolution;
    private final long mEnd;
    private final List<MidiEvent> mEvents = new ArrayList<>();
    private final IListen mListen;
    private final Map<MidiEventListener, List<Class<? extends MidiEvent>>> mListeners = new LinkedHashMap<>();

    private long mTime = 0;
    private volatile boolean mRunning = false;
    private Thread mThread;

    //播放位置：下一个事件、当前tick及其微秒数
    private int mIndex;
    private long mTick;
    private long mUs;
    private Tempo mTempo;
    private TimeSignature mTimeSignature;
    private long mNextBeat;
    private int mBeat;
    private int mMeasure;
    private long mStartUs;

    public MidiProcessor(MidiFile midiFile, IListen listen) {
        mResolution = midiFile.getResolution();
        mEnd = midiFile.getLengthInTicks();
        mListen = listen;
        for (MidiTrack track : midiFile.getTracks()) {
            for (MidiEvent event : track.getEvents()) {
                int i = mEvents.size();
                while (i > 0 && mEvents.get(i - 1).getTick() > event.getTick()) {
                    i--;
                }
                mEvents.add(i, event);
            }
        }
        reset();
    }

    /**
     * The shortest length of a pass in ms.
     */
    public void setTime(long time) {
        mTime = time;
    }

    /**
     * The ms length of each of count equal sections of a pass.
     */
    public long getSection(int count) {
        return mTime / count;
    }

    public synchronized void registerEventListener(MidiEventListener listener, Class<? extends MidiEvent> type) {
        List<Class<? extends MidiEvent>> types = mListeners.get(listener);
        if (types == null) {
            types = new ArrayList<>();
            mListeners.put(listener, types);
        }
        types.add(type);
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Plays from where the last stop() left it, or from the beginning.
     */
    public synchronized void start() {
        if (mRunning) return;
        mRunning = true;
        mThread = new Thread(this::process, "MidiProcessor");
        mThread.setDaemon(true);
        mThread.start();
    }

    /**
     * Stops the thread; no event goes out after this returns (unless called from a listener).
     */
    public void stop() {
        Thread thread;
        synchronized (this) {
            if (!mRunning) return;
            mRunning = false;
            thread = mThread;
        }
        thread.interrupt();
        if (thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Stops and goes back to the beginning.
     */
    public void reset() {
        stop();
        mIndex = 0;
        mTick = 0;
        mUs = 0;
        mTempo = new Tempo();
        mTimeSignature = new TimeSignature(0, 4, 4);
        mNextBeat = 0;
        mBeat = 0;
        mMeasure = 0;
    }

    private void process() {
        Set<MidiEventListener> listeners;
        synchronized (this) {
            listeners = new LinkedHashSet<>(mListeners.keySet());
        }
        for (MidiEventListener listener : listeners) {
            listener.onStart(mIndex == 0 && mTick == 0);
        }
        mStartUs = System.nanoTime() / 1000 - mUs;
        boolean finished = false;
        while (mRunning) {
            long next = mIndex < mEvents.size() ? mEvents.get(mIndex).getTick() : mEnd;
            if (mNextBeat < mEnd) next = Math.min(next, mNextBeat);
            if (!waitFor(next, 0)) break;
            if (mIndex >= mEvents.size() && mTick >= mEnd) {
                // End of Track: the pass lasts at least mTime
                finished = waitFor(mTick, mTime * 1000);
                break;
            }
            // Tempo and time signature of this tick apply before its beat
            for (int i = mIndex; i < mEvents.size() && mEvents.get(i).getTick() == mTick; i++) {
                MidiEvent event = mEvents.get(i);
                if (event instanceof Tempo) {
                    mTempo = (Tempo) event;
                } else if (event instanceof TimeSignature) {
                    mTimeSignature = (TimeSignature) event;
                    mNextBeat = mTick;
                    mBeat = 0;
                }
            }
            if (mNextBeat == mTick) {
                if (mBeat == 0 || mBeat >= mTimeSignature.getNumerator()) {
                    mBeat = 1;
                    mMeasure++;
                } else {
                    mBeat++;
                }
                dispatch(new MetronomeTick(mTick, mBeat, mMeasure));
                mNextBeat += mTimeSignature.getBeatTicks(mResolution);
            }
            while (mRunning && mIndex < mEvents.size() && mEvents.get(mIndex).getTick() == mTick) {
                dispatch(mEvents.get(mIndex++));
            }
        }
        synchronized (this) {
            mRunning = false;
        }
        if (finished) {
            reset();
        }
        for (MidiEventListener listener : listeners) {
            listener.onStop(finished);
        }
    }

    /**
     * Sleeps until tick is due, and at least until minUs of the pass; false when stopped first.
     */
    private boolean waitFor(long tick, long minUs) {
        while (mRunning) {
            // 按当前速度换算：tick × 每四分音符微秒数 / 分辨率
            long due = Math.max(minUs, mUs + (tick - mTick) * mTempo.getMpqn() / mResolution);
            long now = System.nanoTime() / 1000 - mStartUs;
            if (mListen != null) mListen.getTime(now / 1000);
            for (MidiEventListener listener : listeners()) {
                listener.onTime(now / 1000);
            }
            if (now >= due) {
                mUs = due;
                mTick = tick;
                return true;
            }
            try {
                Thread.sleep(Math.min(STEP_MS, (due - now + 999) / 1000));
            } catch (InterruptedException e) {
                // stop() interrupts the sleep; the loop sees mRunning
            }
        }
        return false;
    }

    private void dispatch(MidiEvent event) {
        for (Map.Entry<MidiEventListener, List<Class<? extends MidiEvent>>> entry : entries()) {
            for (Class<? extends MidiEvent> type : entry.getValue()) {
                if (type.isInstance(event)) {
                    entry.getKey().onEvent(event, mUs / 1000);
                    break;
                }
            }
        }
    }

    private synchronized List<MidiEventListener> listeners() {
        return new ArrayList<>(mListeners.keySet());
    }

    private synchronized List<Map.Entry<MidiEventListener, List<Class<? extends MidiEvent>>>> entries() {
        return new ArrayList<>(mListeners.entrySet());
    }
}
