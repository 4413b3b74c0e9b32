/*
 * Renders a paging list footer and loads cover images from URLs into Compose. PageFooter reads a
 * PagingState and shows an error with retry, a spinner, an empty caption or an end caption, and it
 * triggers loadMore while more pages are expected. RemoteArtwork checks the shared in-memory
 * bitmap cache first, then calls loadCover on the IO dispatcher. loadCover tries a file under the
 * app cache directory, then downloads with up to three attempts, downsamples the image while
 * decoding, and fills both caches.
 */
package com.melvivo.play.feature.backend

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvivo.play.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.Accent as AccentColor
import unnamed.ArtworkShape
import unnamed.AppText as CaptionText
import unnamed.ErrorMessage
import unnamed.LoadingIndicator
import unnamed.TextSecondary as MutedTextColor
import unnamed.CardSurface as PlaceholderColor

@Composable
internal fun PageFooter(
  state: PagingState,
  text: String? = null,
  hasMore: Boolean = true,
  isLoadingFlag: Boolean = true,
  limit: Color = AccentColor,
) {
  // The footer is drawn only in these three cases; for example, a non-empty list that is not
  // loading with hasMore false draws nothing.
  val isEmpty = state.items.isEmpty()
  val isLoadingMore = !isEmpty && state.isLoading && hasMore
  val isEndOfList = !isEmpty && !state.isLoading && hasMore && isLoadingFlag

  if (isEmpty || isLoadingMore || isEndOfList) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(12.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      when {
        // Branch order matters: for an empty list an error wins over an in-flight fetch, and the
        // plain caption shows only when neither applies.
        isEmpty && state.error != null ->
          ErrorMessage(state.error!!, { state.retry() }, Modifier.fillMaxWidth(), limit)
        isEmpty && state.isFetching ->
          LoadingIndicator(Modifier.fillMaxWidth(), MutedTextColor)
        isEmpty -> CaptionText(
          text ?: stringResource(R.string.empty_content),
          13,
          MutedTextColor
        )
        isLoadingMore -> {
          // Request the next page whenever the list or its loading state changes
          LaunchedEffect(state.items.size, state.isFetching, state.page, state.error) {
            // Because the effect restarts whenever a key changes, loadMore runs again after each
            // page arrives or the error changes, for as long as this branch stays composed.
            state.loadMore()
          }
          if (state.isFetching) LoadingIndicator(Modifier.fillMaxWidth(), MutedTextColor)
        }
        isEndOfList ->
          CaptionText(
            stringResource(R.string.loaded_all),
            11,
            MutedTextColor
          )
      }
    }
  }
}

@Composable
internal fun RemoteArtwork(
  url: String,
  modifier: Modifier,
  contentDescription: String? = null,
) {
  val context = LocalContext.current
  // Keying on url resets both states when the URL changes, and a memory cache hit shows the image
  // on the first frame without a spinner.
  val bitmap = remember(url) {
    mutableStateOf<Bitmap?>(if (url.isBlank()) null else bitmapCache.get(url))
  }
  // A blank URL starts as failed, so it shows the bare placeholder and no load is attempted.
  val failed = remember(url) { mutableStateOf(url.isBlank()) }
  LaunchedEffect(url) {
    if (bitmap.value != null || url.isBlank()) return@LaunchedEffect
    val loaded = withContext(Dispatchers.IO) { loadCover(context, url) }
    bitmap.value = loaded
    failed.value = loaded == null
  }
  val b = bitmap.value
  // Three outcomes: the decoded image, a spinner while loading, or an empty placeholder after
  // failure.
  if (b != null) {
    Image(
      bitmap = b.asImageBitmap(),
      contentDescription = contentDescription,
      modifier = modifier,
      alignment = Alignment.Center,
      contentScale = ContentScale.Crop,
    )
  } else if (!failed.value) {
    Box(modifier.background(PlaceholderColor, ArtworkShape), contentAlignment = Alignment.Center) {
      LoadingIndicator(Modifier, MutedTextColor)
    }
  } else {
    Box(modifier.background(PlaceholderColor, ArtworkShape))
  }
}

private val bitmapCache: LruCache<String, Bitmap> =
  object : LruCache<String, Bitmap>(16 * 1024 * 1024) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
  }

private fun decodeSampled(bytes: ByteArray): Bitmap? {
  val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
  BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
  // The bounds pass reads only the dimensions; non-positive sizes mean the bytes could not be
  // parsed, so null is returned.
  if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
  val options = BitmapFactory.Options().apply { inSampleSize = 1 }
  // The sample size doubles until the image fits 1200 by 1600; a 4000 by 3000 image goes 1, 2, 4
  // and decodes at 1000 by 750.
  while (bounds.outWidth / options.inSampleSize > 1200 ||
    bounds.outHeight / options.inSampleSize > 1600) options.inSampleSize *= 2
  return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
}

private suspend fun downloadBytes(url: String): ByteArray {
  coroutineContext.ensureActive()
  val conn = URL(url).openConnection() as HttpURLConnection
  conn.connectTimeout = 20_000
  conn.readTimeout = 20_000
  return try {
    conn.inputStream.use { stream ->
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (true) {
          // The blocking read does not react to cancellation, so the coroutine is checked between
          // chunks.
          coroutineContext.ensureActive()
          val n = stream.read(buf)
          if (n < 0) break
          // Total bytes are capped at 16 MiB; crossing it throws, which loadCover counts as a
          // failed attempt.
          if (out.size() + n > 16 * 1024 * 1024) error("封面超过 16MB")
          out.write(buf, 0, n)
        }
        out.toByteArray()
      }
  } finally {
    conn.disconnect()
  }
}

internal suspend fun loadCover(context: android.content.Context, url: String): Bitmap? {
  val dir = File(context.cacheDir, "covers").apply { mkdirs() }
  // The file name is the URL's hashCode in base 16, so a negative hash gives a leading minus sign.
  val file = File(dir, "${Integer.toString(url.hashCode(), 16)}.jpg")
  if (file.isFile) {
    runCatching { decodeSampled(file.readBytes()) }.getOrNull()?.let {
      bitmapCache.put(url, it)
      return it
    }
    runCatching { file.delete() } // 磁盘缓存损坏则重新下载
  }
  var lastError: Exception? = null
  // Attempts wait 400 ms and then 800 ms between tries, with no wait after the third.
  repeat(3) { attempt ->
    coroutineContext.ensureActive()
    try {
      val bytes = downloadBytes(url)
      val bmp = decodeSampled(bytes) ?: error("封面解码失败")
      // A failed disk write is ignored; the decoded bitmap is still cached in memory and returned.
      runCatching { file.outputStream().use { it.write(bytes) } }
      bitmapCache.put(url, bmp)
      return bmp
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      lastError = e
      if (attempt < 2) delay(400L * (attempt + 1))
    }
  }
  Log.w("VideoAppArtwork", "cover load failed after 3 attempts: $url", lastError)
  // After three failures null is returned, and RemoteArtwork then shows the failed placeholder.
  return null
}
