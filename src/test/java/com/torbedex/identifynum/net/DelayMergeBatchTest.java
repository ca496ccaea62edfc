package com.torbedex.identifynum.net;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** Queued lookups go to the server in even batches of at most maxListCount. */
public class DelayMergeBatchTest {
    private static List<Integer> batchSizes(int items) {
        List<Integer> sizes = new ArrayList<>();
        DelayMergeBatch<Integer> batch = new DelayMergeBatch<>(50, 300L, list -> {
            sizes.add(list.size());
            return Unit.INSTANCE;
        });
        LinkedList<Integer> queue = new LinkedList<>();
        for (int i = 0; i < items; i++) {
            queue.add(i);
        }
        batch.dispatch(queue);
        return sizes;
    }

    @Test
    public void splitsEvenly() {
        assertEquals(List.of(40, 40, 40), batchSizes(120));
        assertEquals(List.of(50, 50), batchSizes(100));
        assertEquals(List.of(7), batchSizes(7));
        assertEquals(List.of(), batchSizes(0));
    }
}
