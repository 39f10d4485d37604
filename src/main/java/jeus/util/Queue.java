/*
 * Growable FIFO over a circular array. front is the empty slot just before the first element and
 * rear holds the last one, so front == rear means empty and one slot always stays unused. add and
 * addFront call queueFull when the indices would meet, and queueFull unrolls the contents into a
 * doubled array starting at index 1. getFront, getAll and deleteItems consume elements, while the
 * peek, browse, getIndex and size methods only read.
 */
package jeus.util;

import java.io.Serializable;

/**
 * Circular array queue that doubles its capacity when full.
 * <p>This implementation is not synchronized.
 */
public class Queue implements Serializable {
    private Object[] queue;
    final int defaultSize = 10;
    /**
     * Array capacity, used as the modulus for every index step; it is not the element count, which
     * size() computes.
     */
    private int size;
    private int front;
    private int rear;

    public Queue() {
        this.queue = new Object[defaultSize];
        this.size = defaultSize;
    }

    /**
     * initialSize must be positive because it becomes the modulus; a capacity of n holds n - 1
     * elements before growing.
     */
    public Queue(int initialSize) {
        this.queue = new Object[initialSize];
        this.size = initialSize;
    }

    public boolean isEmpty() {
        if (front == rear)
            return true;
        else
            return false;
    }

    public void add(Object t) {
        // Advance first, then check: meeting front means every slot was full, and queueFull then
        // sets rear to the old capacity, the first free slot in the new array.
        rear = (rear + 1) % size;
        if (front == rear) {
            queueFull();
        }
        queue[rear] = t;
    }
    
    public void addFront(Object t) {
        if (((rear + 1) % size) == front) {
            queueFull();
            // queueFull leaves rear one past the last element because it assumes add's earlier
            // increment, so this step moves it back.
            rear--;
        }
        queue[front] = t;
     
        front --;
        if (front < 0) front = size - 1;
    }

    /**
     * Returns the raw array position, not a distance from the head, scanning in FIFO order across
     * the wrap; obj must be non-null because equals is called on it.
     */
    public int getIndex(Object obj) {
        if (rear == front)
            return -1;
        else if (rear > front) {
            for (int i = front + 1; i <= rear; i++) {
                if (obj.equals(queue[i])) {
                    return i;
                }
            }
            return -1;    
        }
        else {
            for (int i = front + 1; i < size; i++) {
                if (obj.equals(queue[i])) {
                    return i;
                }
            }
            
            for (int i = 0; i <= rear; i++) {
                if (obj.equals(queue[i])) {
                    return i;
                }
            }
            return -1;    
        }
    }
    
    public boolean contains(Object o) {
        if (getIndex(o) > -1) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Moves front to index, dropping every element from the head up to and including index. The
     * index must lie strictly between front and rear in queue order, so the rear element is never
     * dropped.
     */
    public boolean deleteItems(int index) {
        
        if (rear > front) {
            if (index >= rear || front >= index) return false;
            
            front = index;
            return true;
        } else {
            if (index >= size) return false;
            if (front >= index && index >= rear) return false;
            if (index <= -1) return false;
            
            front = index;
            return true;
        }
    }

    private void queueFull() {
        Object[] newQueue = new Object[2 * size];
        // Elements after front go to positions 1 onward, then the wrapped ones at 0 to front - 1
        // follow. For example, with capacity 10 and front 3, slots 4–9 land at 1–6 and slots 0–2
        // at 7–9.
        System.arraycopy(queue, front + 1, newQueue, 1, size - front - 1);
        System.arraycopy(queue, 0, newQueue, size - front, front);
        queue = newQueue;

        front = 0;
        rear = size;
        size = 2 * size;
    }


    public Object getFront() {
        Object obj;
        if (front == rear) {
            return null;
        }
        front = (front + 1) % size;

        obj = queue[front];
        queue[front] = null;
        return obj;
    }

    public Object peekRear() {
        if (front == rear) {
            return null;
        }
        return queue[rear];
    }

    public Object peekFront() {
        if (front == rear) {
            return null;
        }
        return queue[(front + 1) % size];
    }

    // remove all stored objects from queue and return them,
    // or an empty array if queue is empty
    public Object[] getAll() {
        Object[] obj;
        if (rear > front) {
            obj = new Object[rear - front];
            System.arraycopy(queue, front + 1, obj, 0, rear - front);
        } else if (front > rear) {
            // Wrapped case, e.g. capacity 10, front 7, rear 2: slots 8, 9, 0, 1, 2 give 10 - (7 -
            // 2) = 5 elements.
            obj = new Object[size - (front - rear)];
            System.arraycopy(queue, front + 1, obj, 0, size - front - 1);
            System.arraycopy(queue, 0, obj, size - front - 1, rear + 1);
        } else {
            return new Object[0]; 
        }
        front = 0;
        rear = 0;
        queue = new Object[size];
        return obj;
    }

    // peeks all data in queue
    // and return null if queue is empty
    public Object[] browse() {
        Object[] obj;
        if (rear > front) {
            obj = new Object[rear - front];
            System.arraycopy(queue, front + 1, obj, 0, rear - front);
        } else if (front > rear) {
            obj = new Object[size - (front - rear)];
            System.arraycopy(queue, front + 1, obj, 0, size - front - 1);
            System.arraycopy(queue, 0, obj, size - front - 1, rear + 1);
        } else {
            return null;
        }
        return obj;
    }

    public int size() {
        if (rear == front)
            return 0;
        else if (rear > front)
            return rear - front;
        else
            return size - front + rear;
    }

    void printQueue() {
        System.out.print("[Queue] queue : ");
        for (int i = 0; i < size; i++) {
            System.out.print(i + " ");            
        }
        System.out.println("");
        
        System.out.print("[Queue] queue : ");
        for (int i = 0; i < size; i++) {
            System.out.print(queue[i] + " ");         
        }
        System.out.println("");
    }

    public void clear() {
        front = 0;
        rear = 0;
        // Capacity returns to defaultSize even when the queue was built with a different
        // initialSize.
        size = defaultSize;
        queue = new Object[defaultSize];
    }
}
