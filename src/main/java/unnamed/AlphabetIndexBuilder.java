/*
 * Scans a source table for entries whose keys start with each letter A to Z, passes every entry to
 * a ResultSink, then runs a finishing pass over the sink. A SearchWorker is prepared first and
 * handed to the ResultSink. The TableScanner reads through the sink, so all three objects share
 * the same two datastores and QueryPanel options. The sink's begin/end calls wrap only the
 * FinalizeWorker run, after every letter has been scanned.
 */
package unnamed;

import java.util.Vector;

public final class AlphabetIndexBuilder {
   private DatastoreConnection primaryStore = null;
   private DatastoreConnection secondaryStore = null;

   public AlphabetIndexBuilder(DatastoreConnection primaryStore, DatastoreConnection secondaryStore) {
      this.primaryStore = primaryStore;
      this.secondaryStore = secondaryStore;
   }

   public final void buildIndex(boolean flag, ProgressListener listener) {
      // prepare() runs on the worker before it is handed to the ResultSink constructor.
      SearchWorker worker;
      (worker = new SearchWorker(this.primaryStore, this.secondaryStore, QueryPanel.FIRST_OPTION, QueryPanel.SECOND_OPTION, QueryPanel.THIRD_OPTION, listener)).prepare();
      ResultSink resultSink = new ResultSink(this.primaryStore, this.secondaryStore, worker);
      TableScanner scanner = new TableScanner(this.primaryStore, this.secondaryStore, resultSink, QueryPanel.FIRST_OPTION, QueryPanel.SECOND_OPTION, QueryPanel.THIRD_OPTION);
      // Only the 26 uppercase ASCII letters are queried as prefixes, one character at a time.
      String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
      int letterIndex = 0;
      int letterCount = letters.length();
      int count = 0;

      // fetch the entries for each initial letter, paging on while full pages come back
      for(Vector batch = new Vector(); letterIndex < letterCount; ++letterIndex) {
         // One Vector is reused for every letter and page, so it is emptied before each fetch.
         batch.removeAllElements();
         String prefix = letters.substring(letterIndex, letterIndex + 1);
         int fetched = scanner.fetcher.fetchByPrefix(batch, prefix);

         for(int i = 0; i < fetched; ++i) {
            UserNumberResultFilter entry = (UserNumberResultFilter)batch.elementAt(i);
            scanner.sink.add(entry, false);
            ++count;
         }

         // A page as large as pageSize() may have more rows behind it; a shorter page ends the
         // letter. With pageSize 50, fetches of 50, 50 and 12 rows give three pages, while 50 then
         // 0 stops after the empty second fetch.
         while(fetched >= scanner.sizeProvider.pageSize()) {
            batch.removeAllElements();
            fetched = scanner.fetcher.fetchNext(batch);

            for(int i = 0; i < fetched; ++i) {
               UserNumberResultFilter entry = (UserNumberResultFilter)batch.elementAt(i);
               scanner.sink.add(entry, false);
               ++count;
            }
         }
      }

      resultSink.begin(QueryPanel.FIRST_OPTION, QueryPanel.SECOND_OPTION);
      // begin() runs after all entries are added, and end() runs only after execute(flag) returns.
      FinalizeWorker finalizer;
      (finalizer = new FinalizeWorker(this.primaryStore, this.secondaryStore, resultSink, QueryPanel.FIRST_OPTION, QueryPanel.SECOND_OPTION, QueryPanel.THIRD_OPTION)).execute(flag);
      resultSink.end(QueryPanel.SECOND_OPTION);
   }
}
